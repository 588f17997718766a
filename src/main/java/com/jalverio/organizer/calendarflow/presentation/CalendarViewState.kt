/*
 * Stands between the presenter and any attached CalendarView, turning each call into a command
 * object. Every method follows the same order: build the command, let its strategy update the
 * stored queue through beforeApply, stop if no view is attached, otherwise call each attached
 * view, then run afterApply. The stored queue is what gets replayed to a view that attaches later,
 * so the strategy named in each command decides whether the call survives until then.
 */
package com.jalverio.organizer.calendarflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

class `CalendarView$$State` : MvpViewState<CalendarView>(), CalendarView {

    override fun showDayEventsSet(dayEventsSet: Set<DayEvents>) {
        val command = ShowDayEventsSetCommand(dayEventsSet)
        // beforeApply must come before the view check so the command is queued even when no view
        // is attached; without it a call made while the screen is detached would be lost.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDayEventsSet(dayEventsSet)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string plus strategy class let the queue find and replace an earlier
     * showDayEventsSet command, so only the latest set is replayed.
     */
    inner class ShowDayEventsSetCommand(
        val dayEventsSet: Set<DayEvents>
    ) : ViewCommand<CalendarView>("showDayEventsSet", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showDayEventsSet(dayEventsSet)
        }

    }

    override fun showReminders(reminders: List<Reminder>) {
        val command = ShowRemindersCommand(reminders)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showReminders(reminders)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRemindersCommand(
        val reminders: List<Reminder>
    ) : ViewCommand<CalendarView>("showReminders", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showReminders(reminders)
        }
    }

    override fun showSelectedDate(selectedDate: LocalDate) {
        val command = ShowSelectedDateCommand(selectedDate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSelectedDate(selectedDate)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSelectedDateCommand(
        val selectedDate: LocalDate
    ) : ViewCommand<CalendarView>("showSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showSelectedDate(selectedDate)
        }
    }

    override fun showDateSelectDialog(date: LocalDate) {
        val command = ShowDateSelectDialogCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDateSelectDialog(date)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDateSelectDialogCommand(
        val date: LocalDate
    ) : ViewCommand<CalendarView>("showDateSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showDateSelectDialog(date)
        }
    }

    override fun selectDate(date: LocalDate) {
        val command = SelectDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.selectDate(date)
        }

        viewCommands.afterApply(command)
    }

    inner class SelectDateCommand(
        val date: LocalDate
    ) : ViewCommand<CalendarView>("selectDate", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.selectDate(date)
        }
    }

    /**
     * Declared in BaseView rather than CalendarView, so it is implemented here alongside the
     * calendar methods.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNetworkConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<CalendarView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showNetworkConnectionError()
        }
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnknownError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<CalendarView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showUnknownError()
        }
    }

}
