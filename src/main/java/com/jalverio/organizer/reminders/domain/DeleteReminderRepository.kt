/*
 * Deletion contract: suspending calls for stored reminders, non-suspending ones for alarms and
 * notifications.
 */
package com.jalverio.organizer.reminders.domain

interface DeleteReminderRepository {
    suspend fun deleteReminder(reminderId: Long)

    suspend fun deleteReminderContent(content: String)

    fun removeReminderAlarm(reminderId: Long)

    fun removeReminderNotification(reminderId: Long)
}
