/*
 * Implements ReminderEditView as a relay that records each call as a command and forwards it to
 * every attached view. Each method builds a command object that holds its arguments and hands it
 * to viewCommands.beforeApply, so the command's strategy can store or replace it. It then calls
 * the same method on each entry in views and finally calls afterApply. When no view is attached,
 * the loop and afterApply are skipped, so the stored commands are what the next attached view
 * receives. Each inner command class names a tag and a strategy, and its apply replays the call on
 * a given view.
 */
package com.jalverio.organizer.reminderflow.presentation

import java.util.LinkedHashSet

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * The views, viewCommands and hasNotView members come from MvpViewState. The strategy passed to
 * each command's constructor decides what viewCommands keeps, not the annotations on the
 * interface, so a strategy change must be made in both places to stay consistent.
 */
class `ReminderEditView$$State` : MvpViewState<ReminderEditView>(), ReminderEditView {

    /**
     * Every override follows these same four steps. beforeApply must run before the early return,
     * or a call made while no view is attached would be lost.
     */
    override fun showInitText() {
        val command = ShowInitTextCommand()
        // Under AddToEndSingleStrategy this drops any earlier ShowInitTextCommand from the queue
        // and appends this one.
        viewCommands.beforeApply(command)
        // With no view attached, the command stays in viewCommands and is applied when a view
        // attaches, and afterApply is not reached.
        if (hasNotView()) return
        // Each attached view is called directly here rather than through command.apply, but the
        // result is the same call with the same arguments.
        for (v in views) {
            v.showInitText()
        }
        // afterApply lets the strategy act on a delivered command: OneExecutionStateStrategy
        // removes it here, while AddToEndSingleStrategy leaves it queued for later reattaches.
        viewCommands.afterApply(command)
    }

    /**
     * showContent uses the one-shot default, so text sent while detached reaches the next view
     * once and is not replayed after that.
     */
    override fun showContent(content: String) {
        val command = ShowContentCommand(content)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showContent(content)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: if showSelectedDate(a) and then showSelectedDate(b) arrive while detached, only the
     * command for b remains, so a reattached view receives just b.
     */
    override fun showSelectedDate(selectedDate: LocalDate) {
        val command = ShowSelectedDateCommand(selectedDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showSelectedDate(selectedDate)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectedTime(selectedTime: LocalTime) {
        val command = ShowSelectedTimeCommand(selectedTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showSelectedTime(selectedTime)
        }
        viewCommands.afterApply(command)
    }

    override fun showRecognitionError() {
        val command = ShowRecognitionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showRecognitionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dialog commands are one-shot: once delivered to an attached view they are removed, so a
     * recreated view does not reopen the picker.
     */
    override fun showDatePickerDialog(initialDate: LocalDate) {
        val command = ShowDatePickerDialogCommand(initialDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showDatePickerDialog(initialDate)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectTimeInFutureMessage(show: Boolean) {
        val command = ShowSelectTimeInFutureMessageCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showSelectTimeInFutureMessage(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showSelectTimeMessage(show: Boolean) {
        val command = ShowSelectTimeMessageCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showSelectTimeMessage(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showEnterTheContent(show: Boolean) {
        val command = ShowEnterTheContentCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showEnterTheContent(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The time picker behaves like the date picker: initialTime is stored with the command and
     * passed unchanged to whichever view receives it.
     */
    override fun showTimePickerDialog(initialTime: LocalTime) {
        val command = ShowTimePickerDialogCommand(initialTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showTimePickerDialog(initialTime)
        }
        viewCommands.afterApply(command)
    }

    override fun showNeedRepeatDialog() {
        val command = ShowNeedRepeatDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showNeedRepeatDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showRepeatIntervalDialog() {
        val command = ShowRepeatIntervalDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showRepeatIntervalDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showWeekDialog(time: Long) {
        val command = ShowWeekDialogCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showWeekDialog(time)
        }
        viewCommands.afterApply(command)
    }

    /**
     * repeatInterval is nullable and is passed through unchanged, both to the attached views and
     * to the stored command.
     */
    override fun showPeriodDialog(initialDate: LocalDate, selectedDays: LinkedHashSet<DayOfWeek>, repeatInterval: Int?) {
        val command = ShowPeriodDialogCommand(initialDate, selectedDays, repeatInterval)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showPeriodDialog(initialDate, selectedDays, repeatInterval)
        }
        viewCommands.afterApply(command)
    }

    override fun showIntervalBeforeDialog(selectedTime: Long, startDay: LocalDate, endDay: LocalDate, selectedDays: LinkedHashSet<DayOfWeek>) {
        val command = ShowIntervalBeforeDialogCommand(selectedTime, startDay, endDay, selectedDays)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showIntervalBeforeDialog(selectedTime, startDay, endDay, selectedDays)
        }
        viewCommands.afterApply(command)
    }

    override fun showFuncDialog2() {
        val command = ShowFuncDialog2Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showFuncDialog2()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showSaveProgress(true) followed by showSaveProgress(false) while detached leaves
     * only the false command, so a returning view is not left showing progress.
     */
    override fun showSaveProgress(show: Boolean) {
        val command = ShowSaveProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showSaveProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * clear is one-shot and does not remove queued commands, so earlier AddToEndSingleStrategy
     * commands such as showSelectedDate stay stored and are still replayed on a later reattach.
     */
    override fun clear() {
        val command = ClearCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.clear()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showEditText uses the one-shot default, so unlike showRecord its flag is not reapplied after
     * the view is recreated.
     */
    override fun showEditText(flag: Boolean) {
        val command = ShowEditTextCommand(flag)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showEditText(flag)
        }
        viewCommands.afterApply(command)
    }

    override fun showReminderSavedMessage() {
        val command = ShowReminderSavedMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showReminderSavedMessage()
        }
        viewCommands.afterApply(command)
    }


    override fun showRecord(show: Boolean) {
        val command = ShowRecordCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showRecord(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This method and showUnknownError override members that reach ReminderEditView through
     * BaseView. They follow the same steps, but their commands use SkipStrategy.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showNetworkConnectionError()
        }
        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (v in views) {
            v.showUnknownError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command, so an error raised while no view is attached is never
     * shown to a later view.
     */
    inner class ShowUnknownErrorCommand : ViewCommand<ReminderEditView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showUnknownError()
    }

    inner class ShowNetworkConnectionErrorCommand : ViewCommand<ReminderEditView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showNetworkConnectionError()
    }

    /**
     * AddToEndSingleStrategy replaces any earlier command of this kind in the queue, so only the
     * latest show value is replayed.
     */
    inner class ShowRecordCommand(val show: Boolean)
        : ViewCommand<ReminderEditView>("showRecord", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showRecord(show)
    }


    /**
     * One-shot, so the saved message appears once even if the view is recreated afterwards.
     */
    inner class ShowReminderSavedMessageCommand
        : ViewCommand<ReminderEditView>("showReminderSavedMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showReminderSavedMessage()
    }

    inner class ShowEditTextCommand(val flag: Boolean)
        : ViewCommand<ReminderEditView>("showEditText", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showEditText(flag)
    }

    inner class ClearCommand
        : ViewCommand<ReminderEditView>("clear", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.clear()
    }

    inner class ShowSaveProgressCommand(val show: Boolean)
        : ViewCommand<ReminderEditView>("showSaveProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showSaveProgress(show)
    }

    inner class ShowFuncDialog2Command
        : ViewCommand<ReminderEditView>("showFuncDialog2", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showFuncDialog2()
    }

    /**
     * Holds all four arguments so that a view attaching later receives exactly the values it would
     * have got from a direct call.
     */
    inner class ShowIntervalBeforeDialogCommand(val selectedTime: Long,
                                                val startDay: LocalDate,
                                                val endDay: LocalDate,
                                                val selectedDays: LinkedHashSet<DayOfWeek>)
        : ViewCommand<ReminderEditView>("showIntervalBeforeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showIntervalBeforeDialog(selectedTime,
                                                                            startDay,
                                                                            endDay,
                                                                            selectedDays)
    }

    /**
     * The stored selectedDays is the set passed to showPeriodDialog, with its day order kept for
     * replay.
     */
    inner class ShowPeriodDialogCommand(val initialDate: LocalDate,
                                        val selectedDays: LinkedHashSet<DayOfWeek>,
                                        val repeatInterval: Int?)
        : ViewCommand<ReminderEditView>("showPeriodDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showPeriodDialog(initialDate, selectedDays, repeatInterval)
    }

    /**
     * time is a Long here, unlike the LocalDate and LocalTime arguments of the picker commands,
     * and it is replayed as given.
     */
    inner class ShowWeekDialogCommand(val time: Long)
        : ViewCommand<ReminderEditView>("showWeekDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showWeekDialog(time)
    }

    inner class ShowRepeatIntervalDialogCommand
        : ViewCommand<ReminderEditView>("showRepeatIntervalDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showRepeatIntervalDialog()
    }

    inner class ShowNeedRepeatDialogCommand
        : ViewCommand<ReminderEditView>("showNeedRepeatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showNeedRepeatDialog()
    }

    inner class ShowTimePickerDialogCommand(val initialTime: LocalTime)
        : ViewCommand<ReminderEditView>("showTimePickerDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showTimePickerDialog(initialTime)
    }

    /**
     * Like the other validation-hint commands, this uses AddToEndSingleStrategy, so the last shown
     * or hidden state survives reattachment.
     */
    inner class ShowEnterTheContentCommand(val show: Boolean)
        : ViewCommand<ReminderEditView>("showEnterTheContent", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showEnterTheContent(show)
    }

    inner class ShowSelectTimeMessageCommand(val show: Boolean)
        : ViewCommand<ReminderEditView>("showSelectTimeMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showSelectTimeMessage(show)
    }

    inner class ShowSelectTimeInFutureMessageCommand(val show: Boolean)
        : ViewCommand<ReminderEditView>("showSelectTimeInFutureMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showSelectTimeInFutureMessage(show)
    }

    /**
     * Commands with the one-shot default, like this one, are applied once and then removed by
     * afterApply.
     */
    inner class ShowDatePickerDialogCommand(val initialDate: LocalDate)
        : ViewCommand<ReminderEditView>("showDatePickerDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showDatePickerDialog(initialDate)
    }

    inner class ShowRecognitionErrorCommand
        : ViewCommand<ReminderEditView>("showRecognitionError", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showRecognitionError()
    }

    /**
     * Only the latest selected time is kept, and it is replayed on every reattach until a newer
     * one replaces it.
     */
    inner class ShowSelectedTimeCommand(val selectedTime: LocalTime)
        : ViewCommand<ReminderEditView>("showSelectedTime", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showSelectedTime(selectedTime)
    }

    inner class ShowSelectedDateCommand(val selectedDate: LocalDate)
        : ViewCommand<ReminderEditView>("showSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showSelectedDate(selectedDate)
    }

    inner class ShowInitTextCommand
        : ViewCommand<ReminderEditView>("showInitText", AddToEndSingleStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showInitText()
    }

    /**
     * The strategy here matches the interface default for showContent. Changing it here alone
     * would alter replay behaviour while the interface still declared the old strategy.
     */
    inner class ShowContentCommand(val content: String)
        : ViewCommand<ReminderEditView>("showContent", OneExecutionStateStrategy::class.java) {
        override fun apply(v: ReminderEditView) = v.showContent(content)
    }


}
