/*
 * Defines the contacts screen contract that a presenter drives. Moxy keeps only the latest call of
 * each method for replay when a view attaches, but the not-app-user message is delivered only
 * once.
 */
package com.jalverio.organizer.contactsflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.contactsflow.data.Contact
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Contacts view
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ContactsView : BaseView {
    fun showLoading(show: Boolean)
    fun showConnectionError(show: Boolean)
    fun showContacts(contacts: List<Contact>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContactIsNotAppUserMessage()
}
