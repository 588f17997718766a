/*
 * Schedules an alarm that carries a reminder's id and content at the given time.
 */
package com.jalverio.organizer.reminderflow.domain

interface ReminderAlarmRepository {
    fun setReminderAlarm(reminderId: Long, content: String, date: Long)
}
