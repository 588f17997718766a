/*
 * Supplies the ChatUpdatesChannel from ChangesChannelsModule.provideChatUpdatesChannel. get() and
 * the static method both go to the module, and create() returns the single holder instance.
 */
package com.order.calculator.di;

import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideChatUpdatesChannelFactory implements Factory<ChatUpdatesChannel> {
  @Override
  public ChatUpdatesChannel get() {
    return provideChatUpdatesChannel();
  }

  public static ChangesChannelsModule_ProvideChatUpdatesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatUpdatesChannel provideChatUpdatesChannel() {
    // A null channel from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(ChangesChannelsModule.provideChatUpdatesChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideChatUpdatesChannelFactory INSTANCE = new ChangesChannelsModule_ProvideChatUpdatesChannelFactory();
  }
}
