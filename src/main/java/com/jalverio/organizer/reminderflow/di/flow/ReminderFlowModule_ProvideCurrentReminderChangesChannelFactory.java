/*
 * Supplies CurrentReminderChangesChannel through the static
 * ReminderFlowModule.provideCurrentReminderChangesChannel. It needs no module instance, so one
 * factory object is shared, and every get() calls the module method again.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderFlowModule_ProvideCurrentReminderChangesChannelFactory implements Factory<CurrentReminderChangesChannel> {
  @Override
  public CurrentReminderChangesChannel get() {
    return provideCurrentReminderChangesChannel();
  }

  public static ReminderFlowModule_ProvideCurrentReminderChangesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentReminderChangesChannel provideCurrentReminderChangesChannel() {
    // The static provider's result is checked for null. A null throws NullPointerException rather
    // than reaching the consumer.
    return Preconditions.checkNotNull(ReminderFlowModule.provideCurrentReminderChangesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ReminderFlowModule_ProvideCurrentReminderChangesChannelFactory INSTANCE = new ReminderFlowModule_ProvideCurrentReminderChangesChannelFactory();
  }
}
