package com.jalverio.organizer.calendarflow.presentation

import org.threeten.bp.LocalDate

/**
 * One calendar date with flags for reminders without and with an affair.
 */
data class DayEvents(
    val date: LocalDate,
    val hasStandaloneReminder: Boolean,
    val hasAffairReminder: Boolean
)
