/*
 * Builds AlarmsRestoreInteractorImpl objects for Dagger. The two repository providers are held
 * from construction, and each get() call pulls one value from each provider and passes both to the
 * constructor through newInstance.
 */
package com.jalverio.organizer.reminderflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmsRestoreInteractorImpl_Factory implements Factory<AlarmsRestoreInteractorImpl> {
  private final Provider<RemindersRepository> remindersRepositoryProvider;

  private final Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider;

  public AlarmsRestoreInteractorImpl_Factory(
      Provider<RemindersRepository> remindersRepositoryProvider,
      Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider) {
    this.remindersRepositoryProvider = remindersRepositoryProvider;
    this.reminderAlarmRepositoryProvider = reminderAlarmRepositoryProvider;
  }

  /**
   * Asks both providers on every call and keeps nothing, so whether repositories are shared
   * between interactors depends only on the providers given to create().
   */
  @Override
  public AlarmsRestoreInteractorImpl get() {
    return newInstance(remindersRepositoryProvider.get(), reminderAlarmRepositoryProvider.get());
  }

  public static AlarmsRestoreInteractorImpl_Factory create(
      Provider<RemindersRepository> remindersRepositoryProvider,
      Provider<ReminderAlarmRepository> reminderAlarmRepositoryProvider) {
    return new AlarmsRestoreInteractorImpl_Factory(remindersRepositoryProvider, reminderAlarmRepositoryProvider);
  }

  /**
   * Builds directly from repositories that are already resolved; the argument order must match the
   * AlarmsRestoreInteractorImpl constructor.
   */
  public static AlarmsRestoreInteractorImpl newInstance(RemindersRepository remindersRepository,
      ReminderAlarmRepository reminderAlarmRepository) {
    return new AlarmsRestoreInteractorImpl(remindersRepository, reminderAlarmRepository);
  }
}
