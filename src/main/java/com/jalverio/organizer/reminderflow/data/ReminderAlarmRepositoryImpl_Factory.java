/*
 * Creates ReminderAlarmRepositoryImpl objects from a single ReminderAlarmManager provider; get()
 * fetches a manager and forwards it to newInstance, which calls the repository constructor.
 */
package com.jalverio.organizer.reminderflow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderAlarmRepositoryImpl_Factory implements Factory<ReminderAlarmRepositoryImpl> {
  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  public ReminderAlarmRepositoryImpl_Factory(
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  @Override
  public ReminderAlarmRepositoryImpl get() {
    // Nothing is cached here: two get() calls give two repositories, which share a manager only if
    // the provider returns the same one.
    return newInstance(reminderAlarmManagerProvider.get());
  }

  public static ReminderAlarmRepositoryImpl_Factory create(
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new ReminderAlarmRepositoryImpl_Factory(reminderAlarmManagerProvider);
  }

  public static ReminderAlarmRepositoryImpl newInstance(
      ReminderAlarmManager reminderAlarmManager) {
    return new ReminderAlarmRepositoryImpl(reminderAlarmManager);
  }
}
