/*
 * Injects two fields into a ReminderService: the ReminderAlarmInteractor and the
 * ReminderNotificationManager. injectMembers gets one instance from each provider and writes them
 * through the two static setters, alarm interactor first. The setters are public and static, so
 * one field can be set alone with a value already built.
 */
package com.jalverio.organizer.reminderflow.data;

import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderService_MembersInjector implements MembersInjector<ReminderService> {
  private final Provider<ReminderAlarmInteractor> reminderAlarmInteractorProvider;

  private final Provider<ReminderNotificationManager> reminderNotificationManagerProvider;

  public ReminderService_MembersInjector(
      Provider<ReminderAlarmInteractor> reminderAlarmInteractorProvider,
      Provider<ReminderNotificationManager> reminderNotificationManagerProvider) {
    this.reminderAlarmInteractorProvider = reminderAlarmInteractorProvider;
    this.reminderNotificationManagerProvider = reminderNotificationManagerProvider;
  }

  public static MembersInjector<ReminderService> create(
      Provider<ReminderAlarmInteractor> reminderAlarmInteractorProvider,
      Provider<ReminderNotificationManager> reminderNotificationManagerProvider) {
    return new ReminderService_MembersInjector(reminderAlarmInteractorProvider, reminderNotificationManagerProvider);
  }

  @Override
  public void injectMembers(ReminderService instance) {
    // If this first provider throws, the notification manager is never set, because its assignment
    // comes after this line.
    injectReminderAlarmInteractor(instance, reminderAlarmInteractorProvider.get());
    injectReminderNotificationManager(instance, reminderNotificationManagerProvider.get());
  }

  public static void injectReminderAlarmInteractor(ReminderService instance,
      ReminderAlarmInteractor reminderAlarmInteractor) {
    instance.reminderAlarmInteractor = reminderAlarmInteractor;
  }

  // Direct field write with no null check, so a null manager is stored as is.
  public static void injectReminderNotificationManager(ReminderService instance,
      ReminderNotificationManager reminderNotificationManager) {
    instance.reminderNotificationManager = reminderNotificationManager;
  }
}
