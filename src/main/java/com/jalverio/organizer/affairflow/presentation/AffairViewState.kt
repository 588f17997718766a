/*
 * Records presenter calls to the affair screen as Moxy ViewCommands and forwards them to the
 * attached views. initAffair and initItems are each tagged with their own method name and stored,
 * so a view that attaches later receives the latest affair and the latest item list. The two error
 * commands are never stored and reach only the views attached at the moment of the call.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AffairView$$State` : MvpViewState<AffairView>(), AffairView {
    inner class InitAffairCommand(val affair: Affair) :
        ViewCommand<AffairView>("initAffair", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AffairView) {
            view.initAffair(affair)
        }
    }

    inner class InitItemsCommand(val items: List<AffairItem>) :
        ViewCommand<AffairView>("initItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AffairView) {
            view.initItems(items)
        }
    }

    /**
     * Not queued, so with no view attached the error is dropped by the early return in
     * showNetworkConnectionError.
     */
    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<AffairView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: AffairView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<AffairView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: AffairView) {
            view.showUnknownError()
        }
    }

    /**
     * Records first, then forwards. If no view is attached, the command stays queued and is
     * applied on attach, remaining the single latest initAffair for later replays.
     */
    override fun initAffair(affair: Affair) {
        val command = InitAffairCommand(affair)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initAffair(affair)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling initItems twice before any view attaches leaves only the second list queued, because
     * both commands share the tag "initItems".
     */
    override fun initItems(items: List<AffairItem>) {
        val command = InitItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initItems(items)
        }

        viewCommands.afterApply(command)
    }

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
}
