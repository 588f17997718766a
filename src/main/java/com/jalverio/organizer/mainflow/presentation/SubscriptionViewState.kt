package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.common.data.SubscriptionSku

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Buffers SubscriptionView calls for the presenter. Each method records a command in viewCommands,
 * then forwards the call to every attached view if there are any. A view that attaches later is
 * sent the queued commands.
 */
class `SubscriptionView$$State` : MvpViewState<SubscriptionView>(), SubscriptionView {
    override fun showState(activeSubs: Boolean) {
        val command = ShowStateCommand(activeSubs)
        // The command is queued first, so a showState made before any view attaches still reaches
        // the first view that does.
        viewCommands.beforeApply(command)

        // No view yet: the command stays in the queue until one attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showState(activeSubs)
        }

        // Gives the strategy its post-delivery step once all attached views have received the
        // call.
        viewCommands.afterApply(command)
    }

    override fun isLoading(loading: Boolean) {
        // An isLoading(true) followed by isLoading(false) leaves only the false command queued, so
        // a reattached view does not show a stale spinner.
        val command = IsLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.isLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    override fun showRates(list: List<SubscriptionSku>) {
        // The list is held by reference in the command and replayed as it is.
        val command = ShowRatesCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showRates(list)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        // Only the most recent message is kept, and it is shown again when a view reattaches.
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    override fun restart() {
        val command = RestartCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.restart()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every command class here passes AddToEndSingleStrategy and a tag equal to its method name.
     * One queued entry per method is the most that can exist.
     */
    inner class ShowStateCommand(
        val activeSubs: Boolean
    ) : ViewCommand<SubscriptionView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showState(activeSubs)
        }
    }

    inner class IsLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<SubscriptionView>("isLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.isLoading(loading)
        }
    }

    inner class ShowRatesCommand(
        val list: List<SubscriptionSku>
    ) : ViewCommand<SubscriptionView>("showRates", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showRates(list)
        }
    }

    inner class ShowMessageCommand(
        val text: String
    ) : ViewCommand<SubscriptionView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showMessage(text)
        }
    }

    /**
     * Restart is kept in the queue like the others, so a view attaching later also receives the
     * last restart.
     */
    inner class RestartCommand : ViewCommand<SubscriptionView>("restart", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.restart()
        }
    }
}
