/*
 * Records each view call as a Moxy command and forwards it to every attached view. Commands whose
 * strategy retains them are replayed to views that attach later.
 */
package com.jalverio.organizer.affairflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AffairFlowView$$State` : MvpViewState<AffairFlowView>(), AffairFlowView {

    override fun initBackground(backgroundIndex: Int) {
        val command = InitBackgroundCommand(backgroundIndex)
        // beforeApply hands the command to its strategy before the early return. So with no view
        // attached, an initBackground command is still kept for replay on attach, while
        // skip-strategy commands are dropped.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initBackground(backgroundIndex)
        }
        viewCommands.afterApply(command)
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

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUnknownError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest initBackground command, so a reattaching view
     * gets just the last index.
     */
    inner class InitBackgroundCommand(val backgroundIndex: Int) :
        ViewCommand<AffairFlowView>("initBackground", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AffairFlowView) = view.initBackground(backgroundIndex)
    }

    /**
     * SkipStrategy stores nothing, so an error raised while no view is attached is lost.
     */
    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<AffairFlowView>("showNetworkConnectionError", SkipStrategy::class.java) {

        override fun apply(view: AffairFlowView) = view.showNetworkConnectionError()
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<AffairFlowView>("showUnknownError", SkipStrategy::class.java) {

        override fun apply(view: AffairFlowView) = view.showUnknownError()
    }
}
