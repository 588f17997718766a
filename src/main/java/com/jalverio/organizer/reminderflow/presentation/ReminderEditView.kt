/*
 * Declares what the presenter can tell the reminder-editing screen: content text, the chosen date
 * and time, validation hints, picker and repeat dialogs, save progress and several show/hide
 * toggles. The interface-level annotation makes every method without its own annotation use
 * OneExecutionStateStrategy, so each call reaches a view once. Methods marked
 * AddToEndSingleStrategy keep only their latest call, and that call is replayed when a view
 * reattaches.
 */
package com.jalverio.organizer.reminderflow.presentation

import com.jalverio.organizer.common.presentation.BaseView

import java.util.LinkedHashSet

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * This is the default for every unannotated method below, such as showContent and
 * showRecognitionError: a call made while no view is attached waits, then runs once on the next
 * attached view.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ReminderEditView : BaseView {

    /**
     * AddToEndSingleStrategy keeps only the newest call of this method, so a recreated view gets
     * back the last value set.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInitText()

    fun showContent(content: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedDate(selectedDate: LocalDate)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedTime(selectedTime: LocalTime)

    fun showRecognitionError()

    fun showDatePickerDialog(initialDate: LocalDate)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectTimeInFutureMessage(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectTimeMessage(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEnterTheContent(show: Boolean)

    fun showTimePickerDialog(initialTime: LocalTime)

    fun showNeedRepeatDialog()

    fun showRepeatIntervalDialog()

    fun showWeekDialog(time: Long)

    /**
     * A LinkedHashSet keeps the chosen days in insertion order, and repeatInterval may be null.
     */
    fun showPeriodDialog(initialDate: LocalDate,
                                 selectedDays: LinkedHashSet<DayOfWeek>,
                                 repeatInterval: Int?)

    fun showIntervalBeforeDialog(selectedTime: Long,
                                         startDay: LocalDate,
                                         endDay: LocalDate,
                                         selectedDays: LinkedHashSet<DayOfWeek>)

    fun showFuncDialog2()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSaveProgress(show: Boolean)

    fun clear()

    fun showEditText(flag: Boolean)

    fun showReminderSavedMessage()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecord(show: Boolean)

}
