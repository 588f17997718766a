/*
 * Supplies the OutboxTasksChangesChannel from the static
 * ChangesChannelsModule.provideOutboxTasksChangesChannel, refusing null. create() returns one
 * shared factory with no fields.
 */
package com.order.calculator.di;

import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideOutboxTasksChangesChannelFactory implements Factory<OutboxTasksChangesChannel> {
  @Override
  public OutboxTasksChangesChannel get() {
    // get() holds no cached value, so any single shared channel must come from the module method
    // or from a scope around this factory.
    return provideOutboxTasksChangesChannel();
  }

  public static ChangesChannelsModule_ProvideOutboxTasksChangesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutboxTasksChangesChannel provideOutboxTasksChangesChannel() {
    return Preconditions.checkNotNull(ChangesChannelsModule.provideOutboxTasksChangesChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideOutboxTasksChangesChannelFactory INSTANCE = new ChangesChannelsModule_ProvideOutboxTasksChangesChannelFactory();
  }
}
