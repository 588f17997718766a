/*
 * Declares the suspend storage operations for single reminders and their links to affairs, keyed
 * by Long ids. getReminder returns FilledReminder, so the id 0 empty case is handled by callers,
 * not here.
 */
package com.jalverio.organizer.reminderflow.domain

import com.jalverio.organizer.reminders.domain.FilledReminder

interface ReminderRepository {
    suspend fun getReminder(reminderId: Long): FilledReminder
    suspend fun getIdByContentReminder(content: String): List<Long>
    suspend fun saveReminder(reminder: FilledReminder): Long
    suspend fun saveAffairReminder(affairReminderId: Long, affairId: Long, reminderId: Long)
    suspend fun getAffairTitle(affairId: Long): String
    suspend fun updateReminderTime(reminderId: Long, time: Long)
    suspend fun updateReminderRepeat(reminderId: Long)
    suspend fun updateReminderStatus(reminderId: Long, isActive: Boolean)
    suspend fun deleteReminders(reminderId: Long)
    suspend fun deleteRemindersByContent(content: String)
}
