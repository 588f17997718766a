/*
 * Reduces a month's date-to-reminders map to one DayEvents per date, marking whether that date
 * holds any reminder without an affair and any with one; the loop runs on the injected IO
 * dispatcher.
 */
package com.jalverio.organizer.calendarflow.presentation

import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.common.di.PerFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

@PerFlow
class DayEventsSetGenerator @Inject constructor(
    @Coroutines.IODispatcher private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun generate(
        monthReminders: Map<LocalDate, List<Reminder>>
    ): Set<DayEvents> = withContext(ioDispatcher) {
        val dayEventsSet = HashSet<DayEvents>()
        monthReminders.forEach { entry ->
            val date = entry.key
            val reminders = entry.value
            // Both flags can be true on one date; an empty list still yields an entry with both
            // false.
            val hasStandaloneReminder = reminders.any { it.affair == null }
            val hasAffairReminder = reminders.any { it.affair != null }

            dayEventsSet.add(
                DayEvents(
                    date = date,
                    hasStandaloneReminder = hasStandaloneReminder,
                    hasAffairReminder = hasAffairReminder
                )
            )
        }

        dayEventsSet
    }

}
