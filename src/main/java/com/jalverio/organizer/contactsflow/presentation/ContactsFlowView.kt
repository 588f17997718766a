/*
 * Declares the contacts screen's view contract on top of BaseView. Each contact list is delivered
 * once rather than replayed every time a view reattaches.
 */
package com.jalverio.organizer.contactsflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.contactsflow.data.Contact

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ContactsFlowView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContacts(contacts: List<Contact>)

}
