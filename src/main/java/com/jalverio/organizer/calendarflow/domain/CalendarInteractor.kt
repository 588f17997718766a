/*
 * Domain entry point that gives the calendar flow its reminders with optional affairs.
 */
package com.jalverio.organizer.calendarflow.domain

import com.jalverio.organizer.database.model.ReminderWithOptionalAffair

interface CalendarInteractor {

    suspend fun getReminderWithOptionalAffairList(): List<ReminderWithOptionalAffair>
}
