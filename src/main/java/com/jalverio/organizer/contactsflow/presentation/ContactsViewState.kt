/*
 * Moxy view state for ContactsView. Each call is wrapped in a ViewCommand, recorded in
 * viewCommands, forwarded to every attached view, and kept so that a view attaching later has the
 * recorded commands replayed. The strategy on each command decides what stays in the queue:
 * AddToEndSingleStrategy keeps only the newest call of that method, OneExecutionStateStrategy
 * keeps it until it has been delivered once, and SkipStrategy keeps nothing.
 */
package com.jalverio.organizer.contactsflow.presentation

import com.jalverio.organizer.contactsflow.data.Contact
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ContactsView$$State` : MvpViewState<ContactsView>(), ContactsView {
    /**
     * beforeApply runs before the view check, so the command is queued even when no view is
     * attached. The early return then skips afterApply, and the command waits to be replayed on
     * attach. With two views attached, both receive showLoading(show) before afterApply lets the
     * strategy prune the queue.
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoading(show)
        }
        viewCommands.afterApply(command)
    }

    override fun showConnectionError(show: Boolean) {
        val command = ShowConnectionErrorCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showConnectionError(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the very list reference passed in, so a replay after reattach hands the
     * view that same list object.
     */
    override fun showContacts(contacts: List<Contact>) {
        val command = ShowContactsCommand(contacts)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showContacts(contacts)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, a message sent with no view attached stays queued. Once it
     * has been delivered, afterApply removes it, so a later reattach does not show it again.
     */
    override fun showContactIsNotAppUserMessage() {
        val command = ShowContactIsNotAppUserMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showContactIsNotAppUserMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, the error reaches only the views attached at this moment. Nothing is
     * kept, so a view that attaches afterwards never sees it.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNetworkConnectionError()
        }
        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showUnknownError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queue consults the strategy class passed here at runtime, not the annotation. It must
     * stay in step with the strategy declared on ContactsView for the same method, or replay would
     * behave differently from what the interface states.
     */
    inner class ShowLoadingCommand(show: Boolean) : ViewCommand<ContactsView>("showLoading", AddToEndSingleStrategy::class.java) {
        val show = show
        override fun apply(view: ContactsView) {
            view.showLoading(show)
        }
    }

    inner class ShowConnectionErrorCommand(show: Boolean) : ViewCommand<ContactsView>("showConnectionError", AddToEndSingleStrategy::class.java) {
        val show = show
        override fun apply(view: ContactsView) {
            view.showConnectionError(show)
        }
    }

    inner class ShowContactsCommand(contacts: List<Contact>) : ViewCommand<ContactsView>("showContacts", AddToEndSingleStrategy::class.java) {
        val contacts = contacts
        override fun apply(view: ContactsView) {
            view.showContacts(contacts)
        }
    }

    inner class ShowContactIsNotAppUserMessageCommand : ViewCommand<ContactsView>("showContactIsNotAppUserMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsView) {
            view.showContactIsNotAppUserMessage()
        }
    }

    inner class ShowNetworkConnectionErrorCommand : ViewCommand<ContactsView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: ContactsView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand : ViewCommand<ContactsView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: ContactsView) {
            view.showUnknownError()
        }
    }
}
