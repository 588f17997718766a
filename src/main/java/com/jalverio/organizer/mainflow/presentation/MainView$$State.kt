/*
 * Records and forwards presenter calls for MainView in the same way. Each method builds a command,
 * passes it through the Moxy queue's beforeApply, calls every attached view, then calls
 * afterApply. The module list uses AddToEndSingleStrategy and stays in the queue, so each newly
 * attached view gets the latest list. The message and ad-button commands run once, and the two
 * error commands use SkipStrategy and are not kept.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.mainflow.domain.Module
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MainView$$State` : MvpViewState<MainView>(), MainView {
    override fun updateModules(modules: List<Module>) {
        val command: UpdateModulesCommand = UpdateModulesCommand(modules)
        // For updateModules, beforeApply removes any earlier command tagged updateModules before
        // adding this one. If it is called with list A and then list B while no view is attached,
        // only B is replayed when a view attaches.
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainView = iterator.next()
                view.updateModules(modules)
            }

            // For AddToEndSingleStrategy, afterApply leaves the command queued, so the modules
            // survive a view being detached and attached again. For the one-shot messages it
            // removes them after delivery.
            viewCommands.afterApply(command)
        }
    }

    override fun showAuthorizationRequiredMessage() {
        // The message is shown only once. If no view is attached it waits in the queue, and after
        // delivery it is dropped so recreated screens do not repeat it.
        val command: ShowAuthorizationRequiredMessageCommand = ShowAuthorizationRequiredMessageCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainView = iterator.next()
                view.showAuthorizationRequiredMessage()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showModuleInDevelopmentMessage() {
        val command: ShowModuleInDevelopmentMessageCommand = ShowModuleInDevelopmentMessageCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainView = iterator.next()
                view.showModuleInDevelopmentMessage()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun turnOffAdsBtnHide() {
        val command: TurnOffAdsBtnHideCommand = TurnOffAdsBtnHideCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainView = iterator.next()
                view.turnOffAdsBtnHide()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showNetworkConnectionError() {
        // Nothing is queued for this command, so an error raised while no view is attached is
        // never shown.
        val command: ShowNetworkConnectionErrorCommand = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        } else {
            val iterator: Iterator<MainView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainView = iterator.next()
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
            val iterator: Iterator<MainView> = this.views.iterator()

            while(iterator.hasNext()) {
                val view: MainView = iterator.next()
                view.showUnknownError()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the list it was given, and on replay the same object is passed to the
     * view.
     */
    inner class UpdateModulesCommand(val modules:List<Module>) :
        ViewCommand<MainView>("updateModules", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateModules(modules)
        }
    }

    inner class ShowAuthorizationRequiredMessageCommand() :
        ViewCommand<MainView>("showAuthorizationRequiredMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainView) {
            view.showAuthorizationRequiredMessage()
        }
    }

    inner class ShowModuleInDevelopmentMessageCommand() :
        ViewCommand<MainView>("showModuleInDevelopmentMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showModuleInDevelopmentMessage()
        }
    }

    /**
     * The first constructor argument is the tag that strategies such as AddToEndSingleStrategy
     * compare when deciding which earlier commands to remove.
     */
    inner class TurnOffAdsBtnHideCommand() :
        ViewCommand<MainView>("turnOffAdsBtnHide", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.turnOffAdsBtnHide()
        }
    }

    inner class ShowNetworkConnectionErrorCommand() :
        ViewCommand<MainView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand() :
        ViewCommand<MainView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showUnknownError()
        }
    }
}
