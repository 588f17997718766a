/*
 * Supplies the OutboxTaskUpdatesChannel from
 * ChangesChannelsModule.provideOutboxTaskUpdatesChannell. The factory has no fields, and create()
 * returns the one instance from the nested holder.
 */
package com.order.calculator.di;

import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideOutboxTaskUpdatesChannellFactory implements Factory<OutboxTaskUpdatesChannel> {
  @Override
  public OutboxTaskUpdatesChannel get() {
    return provideOutboxTaskUpdatesChannell();
  }

  public static ChangesChannelsModule_ProvideOutboxTaskUpdatesChannellFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutboxTaskUpdatesChannel provideOutboxTaskUpdatesChannell() {
    // The module method is called again on every get(); a null return throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(ChangesChannelsModule.provideOutboxTaskUpdatesChannell(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideOutboxTaskUpdatesChannellFactory INSTANCE = new ChangesChannelsModule_ProvideOutboxTaskUpdatesChannellFactory();
  }
}
