/*
 * Records and forwards presenter calls for MainFlowView. Each method wraps its arguments in a
 * command, hands it to Moxy's command queue through beforeApply, delivers it to every attached
 * view, then calls afterApply. The command's strategy decides what the queue keeps, and a view
 * that attaches later is replayed the stored commands through their apply methods. The drawer,
 * dialog and background commands use OneExecutionStateStrategy, while the two error commands use
 * SkipStrategy.
 */
package com.jalverio.organizer.mainflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MainFlowView$$State` : MvpViewState<MainFlowView>(), MainFlowView {
    override fun openNavDrawer(open: Boolean) {
        val command: OpenNavDrawerCommand = OpenNavDrawerCommand(open)
        // beforeApply runs before the view check so the strategy can queue the command even when
        // no view is attached. A drawer request made while the screen is being recreated is then
        // applied once the new view attaches.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here without calling afterApply, so a queued
        // command stays waiting for the next view.
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainFlowView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainFlowView = iterator.next()
                view.openNavDrawer(open)
            }

            // Under OneExecutionStateStrategy this drops the command once it has reached the
            // views, so a view that attaches later does not open the drawer again.
            viewCommands.afterApply(command)
        }
    }

    override fun showBackgroundSelectDialog(backgroundIndex: Int) {
        // backgroundIndex is kept in the command, so a replay passes the same value the presenter
        // gave.
        val command: ShowBackgroundSelectDialogCommand = ShowBackgroundSelectDialogCommand(backgroundIndex)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainFlowView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainFlowView = iterator.next()
                view.showBackgroundSelectDialog(backgroundIndex)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showLanguageSelectDialog() {
        val command: ShowLanguageSelectDialogCommand = ShowLanguageSelectDialogCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainFlowView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainFlowView = iterator.next()
                view.showLanguageSelectDialog()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun updateBackground(backgroundIndex: Int) {
        val command: UpdateBackgroundCommand = UpdateBackgroundCommand(backgroundIndex)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainFlowView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainFlowView = iterator.next()
                view.updateBackground(backgroundIndex)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showNetworkConnectionError() {
        val command: ShowNetworkConnectionErrorCommand = ShowNetworkConnectionErrorCommand()
        // SkipStrategy keeps nothing in the queue, so if no view is attached at this point the
        // error is lost rather than shown later.
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainFlowView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainFlowView = iterator.next()
                view.showNetworkConnectionError()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showUnknownError() {
        val command: ShowUnknownErrorCommand = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainFlowView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainFlowView = iterator.next()
                view.showUnknownError()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Each command stores its arguments and a tag naming the method. apply is what the queue calls
     * when it replays the command to a newly attached view.
     */
    inner class OpenNavDrawerCommand(val open: Boolean) :
        ViewCommand<MainFlowView>("openNavDrawer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainFlowView) {
            view.openNavDrawer(open)
        }
    }

    inner class ShowBackgroundSelectDialogCommand(val backgroundIndex:Int) :
        ViewCommand<MainFlowView>("showBackgroundSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainFlowView) {
            view.showBackgroundSelectDialog(backgroundIndex)
        }
    }

    inner class ShowLanguageSelectDialogCommand() :
        ViewCommand<MainFlowView>("showLanguageSelectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainFlowView) {
            view.showLanguageSelectDialog()
        }
    }

    inner class UpdateBackgroundCommand(val backgroundIndex: Int) :
        ViewCommand<MainFlowView>("updateBackground", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainFlowView) {
            view.updateBackground(backgroundIndex)
        }
    }

    /**
     * The two error commands use SkipStrategy, so they reach only the views attached at the moment
     * of the call.
     */
    inner class ShowNetworkConnectionErrorCommand() :
        ViewCommand<MainFlowView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: MainFlowView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand() :
        ViewCommand<MainFlowView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: MainFlowView) {
            view.showUnknownError()
        }
    }
}
