/*
 * Immutable record pairing its own id with a reminder id and text.
 */
package com.jalverio.organizer.affairs.domain

data class AffairReminder(
    val id: Long,
    val reminderId: Long,
    val reminderContent: String
)
