/*
 * Supplies ReminderAlarmInteractorImpl through Dagger's Factory contract. Three providers, for the
 * reminder repository, the alarm repository and the reminders change channel, are captured once.
 * Each get() resolves all three in that fixed order and hands the values to newInstance, which
 * calls the constructor.
 */
package com.jalverio.organizer.reminderflow.domain;

import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderAlarmInteractorImpl_Factory implements Factory<ReminderAlarmInteractorImpl> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider;

  private final Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  public ReminderAlarmInteractorImpl_Factory(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.reminderAlarmRepositoryProvider = reminderAlarmRepositoryProvider;
    this.remindersChangesChannelProvider = remindersChangesChannelProvider;
  }

  /**
   * Every call yields a new ReminderAlarmInteractorImpl, and the providers are queried afresh each
   * time, so any sharing of collaborators comes from the providers themselves.
   */
  @Override
  public ReminderAlarmInteractorImpl get() {
    return newInstance(reminderRepositoryProvider.get(), reminderAlarmRepositoryProvider.get(), remindersChangesChannelProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; its parameter order must stay
   * identical to the fields.
   */
  public static ReminderAlarmInteractorImpl_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider) {
    return new ReminderAlarmInteractorImpl_Factory(reminderRepositoryProvider, reminderAlarmRepositoryProvider, remindersChangesChannelProvider);
  }

  public static ReminderAlarmInteractorImpl newInstance(ReminderRepository reminderRepository,
      ReminderAlarmRepository reminderAlarmRepository,
      RemindersChangesChannel remindersChangesChannel) {
    return new ReminderAlarmInteractorImpl(reminderRepository, reminderAlarmRepository, remindersChangesChannel);
  }
}
