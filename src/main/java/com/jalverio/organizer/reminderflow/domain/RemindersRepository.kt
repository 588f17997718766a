package com.jalverio.organizer.reminderflow.domain

import com.jalverio.organizer.reminders.domain.FilledReminder

/**
 * Lists only the reminders that are currently active.
 */
internal interface RemindersRepository {
    suspend fun getActiveReminders(): List<FilledReminder>
}
