/*
 * Implements the calendar interactor by forwarding the reminder list request to the injected
 * CalendarRepository, adding no logic of its own.
 */
package com.jalverio.organizer.calendarflow.domain

import com.jalverio.organizer.database.model.ReminderWithOptionalAffair

import javax.inject.Inject

class CalendarInteractorImpl @Inject constructor(
    private val calendarRepository: CalendarRepository
) : CalendarInteractor {

    override suspend fun getReminderWithOptionalAffairList() =
        calendarRepository.getReminderWithOptionalAffairList()
}
