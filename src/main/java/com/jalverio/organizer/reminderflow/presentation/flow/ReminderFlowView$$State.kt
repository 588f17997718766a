/*
 * Queues ReminderFlowView calls from the presenter and forwards them. Each method wraps its
 * arguments in a command, hands it to viewCommands, then applies it to every attached view. The
 * command's strategy decides whether it is kept for views that attach later. The two dialog
 * commands use OneExecutionStateStrategy and the two error commands use SkipStrategy.
 */
package com.jalverio.organizer.reminderflow.presentation.flow

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ReminderFlowView$$State` : MvpViewState<ReminderFlowView>(), ReminderFlowView {

    override fun showNeedDeferDialog(content: String) {
        val command = ShowNeedDeferDialogCommand(content)
        // Recorded before the view check, so the strategy can keep the command for a view that
        // attaches later.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNeedDeferDialog(content) }

        // Lets the strategy drop or keep the command after it has been delivered.
        viewCommands.afterApply(command)
    }

    override fun showDeferIntervalDialog() {
        val command = ShowDeferIntervalDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showDeferIntervalDialog() }

        viewCommands.afterApply(command)
    }

    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNetworkConnectionError() }

        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showUnknownError() }

        viewCommands.afterApply(command)
    }

    /**
     * The string names the command; arg0 carries content into apply when the command is replayed.
     */
    inner class ShowNeedDeferDialogCommand(
        val arg0: String
    ) : ViewCommand<ReminderFlowView>(
        "showNeedDeferDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ReminderFlowView) {
            view.showNeedDeferDialog(arg0)
        }
    }

    inner class ShowDeferIntervalDialogCommand : ViewCommand<ReminderFlowView>(
        "showDeferIntervalDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ReminderFlowView) {
            view.showDeferIntervalDialog()
        }
    }

    /**
     * SkipStrategy keeps nothing, so this error is lost when no view is attached.
     */
    inner class ShowNetworkConnectionErrorCommand : ViewCommand<ReminderFlowView>(
        "showNetworkConnectionError", SkipStrategy::class.java
    ) {
        override fun apply(view: ReminderFlowView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand : ViewCommand<ReminderFlowView>(
        "showUnknownError", SkipStrategy::class.java
    ) {
        override fun apply(view: ReminderFlowView) {
            view.showUnknownError()
        }
    }
}
