/*
 * Suspending operations on reminders and their links to affairs: deferring, deleting, lookup and
 * saving. getIdByContentReminder returns a list because one content string can match several
 * reminders, which also applies to deleteRemindersByContent.
 */
package com.jalverio.organizer.reminderflow.domain

import com.jalverio.organizer.reminders.domain.FilledReminder
import com.jalverio.organizer.reminders.domain.Reminder

interface ReminderInteractor {

    suspend fun deferReminder(reminderId: Long, deferredTime: Long)

    suspend fun deleteReminders(reminderId: Long)

    suspend fun deleteRemindersByContent(content: String)

    suspend fun getAffairTitle(affairId: Long): String

    suspend fun getIdByContentReminder(content: String): List<Long>

    suspend fun getReminder(id: Long): Reminder

    suspend fun saveAffairReminder(affairReminderId: Long, affairId: Long, reminderId: Long)

    suspend fun saveReminder(reminder: FilledReminder): Long
}
