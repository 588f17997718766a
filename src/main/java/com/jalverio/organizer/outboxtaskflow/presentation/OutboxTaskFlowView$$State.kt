/*
 * Implements OutboxTaskFlowView as a Moxy view state that forwards each call to every attached
 * view. Each method wraps its arguments in a ViewCommand and registers it with viewCommands before
 * forwarding. It calls afterApply only after the views have received the command. The command's
 * strategy decides whether it is kept for views that attach later: AddToEndSingle keeps only the
 * latest initBackground, while Skip keeps no error calls.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OutboxTaskFlowView$$State` : MvpViewState<OutboxTaskFlowView>(), OutboxTaskFlowView {

    inner class InitBackgroundCommand(val backgroundIndex: Int) : ViewCommand<OutboxTaskFlowView>(
        "initBackground",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OutboxTaskFlowView) = view.initBackground(backgroundIndex)
    }

    override fun initBackground(backgroundIndex: Int) {
        val command = InitBackgroundCommand(backgroundIndex)
        viewCommands.beforeApply(command)

        // Returning here skips both the forwarding and afterApply, so a view that attaches later
        // gets only the commands its strategy kept.
        if (hasNotView()) return

        for (view in views) {
            view.initBackground(backgroundIndex)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNetworkConnectionErrorCommand : ViewCommand<OutboxTaskFlowView>(
        "showNetworkConnectionError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: OutboxTaskFlowView) = view.showNetworkConnectionError()
    }

    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNetworkConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUnknownErrorCommand : ViewCommand<OutboxTaskFlowView>(
        "showUnknownError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: OutboxTaskFlowView) = view.showUnknownError()
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnknownError()
        }

        viewCommands.afterApply(command)
    }

}
