/*
 * Assembles ReminderInteractorImpl from five collaborators: the reminder repository, the alarm
 * repository and three change channels, for affair reminders, for the reminders list and for the
 * current reminder. Providers are stored at construction. get() resolves them in declaration order
 * and forwards the results through newInstance to the constructor, creating a fresh interactor on
 * each call.
 */
package com.jalverio.organizer.reminderflow.domain;

import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderInteractorImpl_Factory implements Factory<ReminderInteractorImpl> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider;

  private final Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider;

  /**
   * The three channel providers have distinct types, so passing them in the wrong position to the
   * constructor or create() fails type checking instead of wiring the wrong channel.
   */
  private final Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  private final Provider<CurrentReminderChangesChannel> currentReminderChangesChannelProvider;

  public ReminderInteractorImpl_Factory(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider,
      Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<CurrentReminderChangesChannel> currentReminderChangesChannelProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.reminderAlarmRepositoryProvider = reminderAlarmRepositoryProvider;
    this.affairReminderChangesChannelProvider = affairReminderChangesChannelProvider;
    this.remindersChangesChannelProvider = remindersChangesChannelProvider;
    this.currentReminderChangesChannelProvider = currentReminderChangesChannelProvider;
  }

  /**
   * All five provider get() calls run on each invocation; if any provider throws, no interactor is
   * built and the exception propagates to the caller.
   */
  @Override
  public ReminderInteractorImpl get() {
    return newInstance(reminderRepositoryProvider.get(), reminderAlarmRepositoryProvider.get(), affairReminderChangesChannelProvider.get(), remindersChangesChannelProvider.get(), currentReminderChangesChannelProvider.get());
  }

  public static ReminderInteractorImpl_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider,
      Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<CurrentReminderChangesChannel> currentReminderChangesChannelProvider) {
    return new ReminderInteractorImpl_Factory(reminderRepositoryProvider, reminderAlarmRepositoryProvider, affairReminderChangesChannelProvider, remindersChangesChannelProvider, currentReminderChangesChannelProvider);
  }

  /**
   * Builds directly from dependencies that are already resolved, skipping providers; the order
   * must mirror the ReminderInteractorImpl constructor.
   */
  public static ReminderInteractorImpl newInstance(ReminderRepository reminderRepository,
      ReminderAlarmRepository reminderAlarmRepository,
      AffairReminderChangesChannel affairReminderChangesChannel,
      RemindersChangesChannel remindersChangesChannel,
      CurrentReminderChangesChannel currentReminderChangesChannel) {
    return new ReminderInteractorImpl(reminderRepository, reminderAlarmRepository, affairReminderChangesChannel, remindersChangesChannel, currentReminderChangesChannel);
  }
}
