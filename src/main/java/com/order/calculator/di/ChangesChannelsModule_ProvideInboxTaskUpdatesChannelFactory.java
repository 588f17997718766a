/*
 * Supplies the InboxTaskUpdatesChannel from ChangesChannelsModule.provideInboxTaskUpdatesChannel,
 * refusing null. create() hands out one shared factory.
 */
package com.order.calculator.di;

import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideInboxTaskUpdatesChannelFactory implements Factory<InboxTaskUpdatesChannel> {
  @Override
  public InboxTaskUpdatesChannel get() {
    // Nothing is cached here: each get() calls the module again, so a single shared channel relies
    // on the module method or a component scope.
    return provideInboxTaskUpdatesChannel();
  }

  public static ChangesChannelsModule_ProvideInboxTaskUpdatesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InboxTaskUpdatesChannel provideInboxTaskUpdatesChannel() {
    return Preconditions.checkNotNull(ChangesChannelsModule.provideInboxTaskUpdatesChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideInboxTaskUpdatesChannelFactory INSTANCE = new ChangesChannelsModule_ProvideInboxTaskUpdatesChannelFactory();
  }
}
