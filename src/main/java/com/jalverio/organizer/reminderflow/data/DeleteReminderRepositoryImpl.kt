/*
 * Implements DeleteReminderRepository by forwarding each call to one collaborator. Row deletion by
 * id or by content goes to ReminderDao, and notification and alarm removal by id go to the two
 * cancelers. The methods are independent, so the caller chooses which to run and in what order.
 */
package com.jalverio.organizer.reminderflow.data

import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.reminders.domain.DeleteReminderRepository
import javax.inject.Inject

class DeleteReminderRepositoryImpl @Inject constructor(
    private val reminderDao: ReminderDao,
    private val reminderNotificationCanceler: ReminderNotificationCanceler,
    private val reminderAlarmCanceler: ReminderAlarmCanceler
) : DeleteReminderRepository {

    override suspend fun deleteReminder(reminderId: Long) {
        reminderDao.deleteReminder(reminderId)
    }

    override suspend fun deleteReminderContent(content: String) {
        reminderDao.deleteReminderByContent(content)
    }

    override fun removeReminderNotification(reminderId: Long) {
        reminderNotificationCanceler.cancelReminderNotification(reminderId)
    }

    override fun removeReminderAlarm(reminderId: Long) {
        reminderAlarmCanceler.cancelReminderAlarm(reminderId)
    }
}
