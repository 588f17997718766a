/*
 * Loads the contacts of one tab, keeps them in memory and shows those whose name contains the
 * current search text; each new search text filters the kept list again without a new load. A load
 * shows progress and, if it fails, a connection error that onRetryClick clears by loading again.
 * For the app-user tab each contact's chat is also fetched, one call per contact. Clicks start the
 * chat flow or an invite flow through flowRouter, and back finishes the flow.
 */
package com.jalverio.organizer.contactsflow.presentation

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchHolder
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor
import com.jalverio.organizer.contactsflow.ui.EmailInviteScreen
import com.jalverio.organizer.contactsflow.ui.SmsInviteScreen
import com.jalverio.organizer.taskchatflow.domain.ChatData

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import moxy.InjectViewState

/**
 * One tab of the contacts screen. onlyAppUsers is passed to the repository as is: false gives the
 * app users (with their latest chat message), true gives every device contact.
 */
@PerFragment
@InjectViewState
class ContactsPresenter
@Inject constructor(
    private val onlyAppUsers: Boolean,
    foregroundContext: CoroutineContext,
    private val contactsInteractor: ContactsInteractor,
    private val defaultErrorHandler: DefaultErrorHandler,
    contactChannel: ContactChannel,
    private val searchHolder: SearchHolder,
    private val flowRouter: FlowRouter,
    dispatchersProvider: DispatchersProvider,
    private val screens: ContactsFlowReachableScreens,
    private val profileHolder: ProfileHolder
) : BasePresenter<ContactsView>(foregroundContext) {

    // Any exception escaping a coroutine launched here goes to defaultErrorHandler together with
    // the view state.
    override val coroutineContext: CoroutineContext =
        foregroundContext + CoroutineExceptionHandler { _, exception -> defaultErrorHandler.proceed(exception, viewState) }

    // Chat of each app user with the profile's user, read by the list rows for the last message.
    var contactChats: Map<Contact, ChatData?> = mapOf()

    private var contacts: List<Contact> = listOf()
    // Empty text keeps every contact, since every name contains the empty string.
    private var searchText = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadContacts()
        launch {
            // Runs for as long as the presenter's scope; text that arrives before the load ends
            // filters the empty list, and the showFiltered call after the load applies it again.
            searchHolder.getSearchTextFlow().collect { text ->
                searchText = text
                showFiltered()
            }
        }
    }

    private fun loadContacts() {
        launch {
            viewState.showConnectionError(false)
            viewState.showLoading(true)
            try {
                // A failure here skips the chats and goes to the connection error below.
                contacts = contactsInteractor.getContacts(onlyAppUsers)
                if (!onlyAppUsers) {
                    // Chats are fetched one contact after another, in list order.
                    contactChats = contacts.associateWith { contact ->
                        // No chat yet with this contact: the row shows no message.
                        try {
                            contactsInteractor.getChatInfo(profileHolder.profile!!.id, contact.publicId)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                viewState.showLoading(false)
                showFiltered()
            } catch (e: Exception) {
                viewState.showLoading(false)
                viewState.showConnectionError(true)
            }
        }
    }

    private fun showFiltered() {
        // For search text "an", "Joanna" and "ANNE" are kept and "Bob" is dropped.
        viewState.showContacts(contacts.filter { it.name.contains(searchText, ignoreCase = true) })
    }

    fun onContactClick(contact: Contact) {
        flowRouter.startFlow(screens.chatFlow(companionId = contact.publicId))
    }

    // A device contact that is not an app user (publicId 0) cannot be chatted with.
    fun onContactAllClick(contact: Contact) {
        if (contact.publicId == 0L) {
            viewState.showContactIsNotAppUserMessage()
        } else {
            onContactClick(contact)
        }
    }

    fun onInviteClick(contact: Contact) {
        val email = contact.emails.firstOrNull()
        val phone = contact.phoneNumbers.firstOrNull()
        // The first email wins over any phone number; a contact with neither leaves the click
        // without effect.
        when {
            email != null -> flowRouter.startFlow(EmailInviteScreen(email))
            phone != null -> flowRouter.startFlow(SmsInviteScreen(phone))
        }
    }

    fun onRetryClick() {
        // Loads the list and the chats again; the kept search text is applied again once the load
        // finishes.
        loadContacts()
    }

    override fun onBackPressed() {
        flowRouter.finishFlow()
    }
}
