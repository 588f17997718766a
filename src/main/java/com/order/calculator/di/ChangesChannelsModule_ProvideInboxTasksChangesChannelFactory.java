/*
 * Supplies the InboxTasksChangesChannel from the static
 * ChangesChannelsModule.provideInboxTasksChangesChannel. The factory has no fields, so create()
 * returns the instance kept in its holder class.
 */
package com.order.calculator.di;

import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideInboxTasksChangesChannelFactory implements Factory<InboxTasksChangesChannel> {
  @Override
  public InboxTasksChangesChannel get() {
    return provideInboxTasksChangesChannel();
  }

  public static ChangesChannelsModule_ProvideInboxTasksChangesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InboxTasksChangesChannel provideInboxTasksChangesChannel() {
    return Preconditions.checkNotNull(ChangesChannelsModule.provideInboxTasksChangesChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Created during InstanceHolder initialisation, on the first create() call, and reused by later
   * calls.
   */
  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideInboxTasksChangesChannelFactory INSTANCE = new ChangesChannelsModule_ProvideInboxTasksChangesChannelFactory();
  }
}
