/*
 * Pairs a Reminder with an affair id that may be null.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.Reminder

data class ReminderWithAffairId(
    val reminder: Reminder,
    val affairId: Long?
)
