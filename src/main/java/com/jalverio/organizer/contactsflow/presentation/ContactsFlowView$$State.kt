/*
 * Moxy view state for the contacts view. Each view method wraps its call in a command and passes
 * it to beforeApply so the command queue can apply its strategy. The call then goes to every
 * attached view, and afterApply updates the queue again. Whether a command survives until a view
 * attaches depends on the strategy its command class declares.
 */
package com.jalverio.organizer.contactsflow.presentation

import com.jalverio.organizer.contactsflow.data.Contact

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ContactsFlowView$$State` : MvpViewState<ContactsFlowView>(), ContactsFlowView {

    override fun showContacts(contacts: List<Contact>) {
        val currentCommand: ViewCommand<ContactsFlowView> =
            ShowContactsCommand(contacts)
        viewCommands.beforeApply(currentCommand)
        // Returning here skips afterApply. A one-execution command stays queued for the next view
        // to attach, but skip-strategy commands are never queued and are simply lost.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showContacts(contacts)
        }
        viewCommands.afterApply(currentCommand)
    }

    override fun showNetworkConnectionError() {
        val currentCommand: ViewCommand<ContactsFlowView> = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNetworkConnectionError()
        }
        viewCommands.afterApply(currentCommand)
    }

    override fun showUnknownError() {
        val currentCommand: ViewCommand<ContactsFlowView> = ShowUnknownErrorCommand()
        viewCommands.beforeApply(currentCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnknownError()
        }
        viewCommands.afterApply(currentCommand)
    }

    inner class ShowContactsCommand(public val contacts: List<Contact>) :
        ViewCommand<ContactsFlowView>("showContacts", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsFlowView) {
            view.showContacts(contacts)
        }
    }

    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<ContactsFlowView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: ContactsFlowView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<ContactsFlowView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: ContactsFlowView) {
            view.showUnknownError()
        }
    }

}
