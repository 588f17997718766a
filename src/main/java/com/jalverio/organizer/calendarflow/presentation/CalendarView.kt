/*
 * Commands the calendar presenter sends to its screen; by default each is kept, replacing any
 * earlier call of the same method, and replayed to a view that attaches later.
 */
package com.jalverio.organizer.calendarflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.threeten.bp.LocalDate

@StateStrategyType(AddToEndSingleStrategy::class)
interface CalendarView : BaseView {

    fun showDayEventsSet(dayEventsSet: Set<DayEvents>)

    fun showReminders(reminders: List<Reminder>)

    fun showSelectedDate(selectedDate: LocalDate)

    /**
     * Kept only until one delivery, so a reattaching view does not reopen the dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDateSelectDialog(date: LocalDate)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectDate(date: LocalDate)

}
