/*
 * Supplies CurrentReminderChangesChannel by calling the provide method on the
 * ReminderFlowModule.Companion instance this factory holds. Unlike the static-module factories,
 * create() builds a new factory bound to the given companion each time, and nothing is cached.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderFlowModule_Companion_ProvideCurrentReminderChangesChannelFactory implements Factory<CurrentReminderChangesChannel> {
  /**
   * The companion whose provide method runs on every get(). It is stored as passed, with no null
   * check in this class.
   */
  private final ReminderFlowModule.Companion module;

  public ReminderFlowModule_Companion_ProvideCurrentReminderChangesChannelFactory(
      ReminderFlowModule.Companion module) {
    this.module = module;
  }

  @Override
  public CurrentReminderChangesChannel get() {
    return provideCurrentReminderChangesChannel(module);
  }

  public static ReminderFlowModule_Companion_ProvideCurrentReminderChangesChannelFactory create(
      ReminderFlowModule.Companion module) {
    return new ReminderFlowModule_Companion_ProvideCurrentReminderChangesChannelFactory(module);
  }

  public static CurrentReminderChangesChannel provideCurrentReminderChangesChannel(
      ReminderFlowModule.Companion instance) {
    // A null channel from the companion throws NullPointerException with this message instead of
    // being handed to the consumer.
    return Preconditions.checkNotNull(instance.provideCurrentReminderChangesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
