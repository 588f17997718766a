/*
 * Pairs a filled reminder with an affair id that may be null.
 */
package com.jalverio.organizer.remindersflow.domain

import com.jalverio.organizer.reminders.domain.FilledReminder

data class FilledReminderWithAffairId(
    val reminder: FilledReminder,
    val affairId: Long?
)
