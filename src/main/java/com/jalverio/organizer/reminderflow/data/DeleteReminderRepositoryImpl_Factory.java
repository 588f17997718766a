/*
 * Builds DeleteReminderRepositoryImpl instances for Dagger from three providers: the reminder DAO,
 * the notification canceler and the alarm canceler. get() resolves all three providers and passes
 * the results to newInstance, which calls the repository constructor in that fixed argument order.
 * The public constructor and the static create give the same factory.
 */
package com.jalverio.organizer.reminderflow.data;

import com.jalverio.organizer.database.dao.ReminderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteReminderRepositoryImpl_Factory implements Factory<DeleteReminderRepositoryImpl> {
  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<ReminderNotificationCanceler> reminderNotificationCancelerProvider;

  private final Provider<ReminderAlarmCanceler> reminderAlarmCancelerProvider;

  public DeleteReminderRepositoryImpl_Factory(Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderNotificationCanceler> reminderNotificationCancelerProvider,
      Provider<ReminderAlarmCanceler> reminderAlarmCancelerProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
    this.reminderNotificationCancelerProvider = reminderNotificationCancelerProvider;
    this.reminderAlarmCancelerProvider = reminderAlarmCancelerProvider;
  }

  @Override
  public DeleteReminderRepositoryImpl get() {
    // Each get() call queries all three providers and constructs a new repository, so this factory
    // itself caches nothing.
    return newInstance(reminderDaoProvider.get(), reminderNotificationCancelerProvider.get(), reminderAlarmCancelerProvider.get());
  }

  public static DeleteReminderRepositoryImpl_Factory create(
      Provider<ReminderDao> reminderDaoProvider,
      Provider<ReminderNotificationCanceler> reminderNotificationCancelerProvider,
      Provider<ReminderAlarmCanceler> reminderAlarmCancelerProvider) {
    return new DeleteReminderRepositoryImpl_Factory(reminderDaoProvider, reminderNotificationCancelerProvider, reminderAlarmCancelerProvider);
  }

  // Builds the repository directly from collaborators already in hand, bypassing the providers;
  // the argument order matches the repository constructor.
  public static DeleteReminderRepositoryImpl newInstance(ReminderDao reminderDao,
      ReminderNotificationCanceler reminderNotificationCanceler,
      ReminderAlarmCanceler reminderAlarmCanceler) {
    return new DeleteReminderRepositoryImpl(reminderDao, reminderNotificationCanceler, reminderAlarmCanceler);
  }
}
