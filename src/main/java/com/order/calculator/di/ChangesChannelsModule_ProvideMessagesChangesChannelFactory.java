/*
 * Supplies the MessagesChangesChannel from ChangesChannelsModule.provideMessagesChangesChannel,
 * either through get() or through the static method, which components can call without a factory
 * object.
 */
package com.order.calculator.di;

import com.jalverio.organizer.messages.data.MessagesChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideMessagesChangesChannelFactory implements Factory<MessagesChangesChannel> {
  @Override
  public MessagesChangesChannel get() {
    return provideMessagesChangesChannel();
  }

  public static ChangesChannelsModule_ProvideMessagesChangesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagesChangesChannel provideMessagesChangesChannel() {
    // A null from the module throws NullPointerException with this message, so consumers never get
    // a null channel.
    return Preconditions.checkNotNull(ChangesChannelsModule.provideMessagesChangesChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideMessagesChangesChannelFactory INSTANCE = new ChangesChannelsModule_ProvideMessagesChangesChannelFactory();
  }
}
