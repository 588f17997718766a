/*
 * Declares one suspend query returning all active filled reminders.
 */
package com.jalverio.organizer.reminderflow.domain

import com.jalverio.organizer.reminders.domain.FilledReminder

interface RemindersRepository {
    suspend fun getActiveReminders(): List<FilledReminder>
}
