/*
 * Implements ReminderAlarmRepository by passing the reminder id, content and trigger time straight
 * to ReminderAlarmManager.setReminderAlarm.
 */
package com.jalverio.organizer.reminderflow.data

import com.jalverio.organizer.reminderflow.domain.ReminderAlarmRepository
import javax.inject.Inject

class ReminderAlarmRepositoryImpl @Inject constructor(
    private val reminderAlarmManager: ReminderAlarmManager
) : ReminderAlarmRepository {
    override fun setReminderAlarm(reminderId: Long, content: String, date: Long) {
        reminderAlarmManager.setReminderAlarm(reminderId, content, date)
    }
}
