/*
 * Contract for cancelling a scheduled reminder alarm by reminder id.
 */
package com.jalverio.organizer.reminderflow.data

interface ReminderAlarmCanceler {
    fun cancelReminderAlarm(reminderId: Long)
}
