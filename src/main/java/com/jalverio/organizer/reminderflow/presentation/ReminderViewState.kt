/*
 * Moxy view state for ReminderView, which wraps each call in a command, records it by its
 * strategy, forwards it to every attached view and then confirms it. Recorded commands let a view
 * that attaches later receive the latest reminder, while error commands are not kept.
 */
package com.jalverio.organizer.reminderflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ReminderView$$State` : MvpViewState<ReminderView>(), ReminderView {
    override fun initReminder(content: String, selectedDateTime: Long) {
        val command =
            InitReminderCommand(content, selectedDateTime)
        // Recorded before the view check so that, under AddToEndSingle, a call made with no view
        // attached still replaces the stored one and is replayed on attach.
        viewCommands.beforeApply(command)
        // With no view attached the call stops after recording, and afterApply runs only once
        // views have received it.
        if (hasNotView()) return
        for (vC in views) {
            vC.initReminder(content, selectedDateTime)
        }
        viewCommands.afterApply(command)
    }

    override fun showNetworkConnectionError() {
        val command =
            ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (vC in views) {
            vC.showNetworkConnectionError()
        }
        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command =
            ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (vC in views) {
            vC.showUnknownError()
        }
        viewCommands.afterApply(command)
    }

    inner class InitReminderCommand(
    val content: String,
    val selectedDateTime: Long
) : ViewCommand<ReminderView>(
        "initReminder",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(vC: ReminderView) {
            vC.initReminder(content, selectedDateTime)
        }
    }

    /**
     * SkipStrategy keeps nothing, so this error is lost if no view is attached.
     */
    inner class ShowNetworkConnectionErrorCommand : ViewCommand<ReminderView>(
        "showNetworkConnectionError",
        SkipStrategy::class.java
    ) {
        override fun apply(vC: ReminderView) {
            vC.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand : ViewCommand<ReminderView>(
        "showUnknownError",
        SkipStrategy::class.java
    ) {
        override fun apply(vC: ReminderView) {
            vC.showUnknownError()
        }
    }
}
