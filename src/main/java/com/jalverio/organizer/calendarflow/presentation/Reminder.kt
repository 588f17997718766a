/*
 * Presentation model of a reminder: id, text, firing time and optional Affair.
 */
package com.jalverio.organizer.calendarflow.presentation

import com.jalverio.organizer.database.entity.Affair
import org.threeten.bp.LocalDateTime

data class Reminder(
    val id: Long,
    val content: String,
    val dateTime: LocalDateTime,
    val affair: Affair?
)
