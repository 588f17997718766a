/*
 * Serves the calendar's reminder list, each reminder paired with an optional affair, by returning
 * the injected ReminderDao's result unchanged, with no mapping or caching.
 */
package com.jalverio.organizer.calendarflow.data

import com.jalverio.organizer.calendarflow.domain.CalendarRepository
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.database.model.ReminderWithOptionalAffair

import javax.inject.Inject

class CalendarRepositoryImpl @Inject constructor(
    private val reminderDao: ReminderDao
) : CalendarRepository {

    override suspend fun getReminderWithOptionalAffairList(): List<ReminderWithOptionalAffair> {
        return reminderDao.getReminderWithOptionalAffairList()
    }
}
