/*
 * Data-layer contract the interactor uses to load reminders with optional affairs.
 */
package com.jalverio.organizer.calendarflow.domain

import com.jalverio.organizer.database.model.ReminderWithOptionalAffair

interface CalendarRepository {

    suspend fun getReminderWithOptionalAffairList(): List<ReminderWithOptionalAffair>
}
