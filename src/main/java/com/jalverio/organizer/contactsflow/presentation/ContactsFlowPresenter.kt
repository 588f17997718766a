/*
 * Drives the contacts screen. It loads the contact list through the interactor and caches it. As
 * the user types, it filters that cache locally and also passes the query to the shared search
 * holder after a short debounce. On a contact click it routes to another flow and sends the
 * contact's short info on a channel. Filtering before the first load shows an empty list, because
 * the cache starts empty.
 */
package com.jalverio.organizer.contactsflow.presentation

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchHolder
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.data.shortInfo
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor
import com.jalverio.organizer.taskchatflow.domain.Message

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.InjectViewState

@PerFlow
@InjectViewState
class ContactsFlowPresenter
@Inject constructor(
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val searchHolder: SearchHolder,
    private val contactsInteractor: ContactsInteractor,
    private val screens: ContactsFlowReachableScreens,
    private val contactChannel: ContactChannel,
    private val profileHolder: ProfileHolder
) : BasePresenter<ContactsFlowView>(foregroundContext) {
    // Keeps the pending debounce job so the next keystroke can cancel it while it is still in its
    // delay.
    private var searchJob: Job? = null
    private var text: String = ""
    private var contacts: List<Contact> = listOf()
    // Set from outside the presenter. When it is null, a click opens the outbox task flow;
    // otherwise the chat flow opens with this message to forward.
    var forwardMsg: Message? = null

    override fun onBackPressed() {
        flowRouter.finishFlow()
    }

    fun onQueryTextChange(searchText: String) {
        val previousSearchJob = searchJob
        text = searchText
        // The match ignores case on the contact name.
        contacts.filter { it.name.contains(text, ignoreCase = true) }.let {
            viewState.showContacts(it)
        }
        // The previous job is cancelled inside the new coroutine. For keystrokes "a" then "ab"
        // within 100 ms, only "ab" reaches the search holder, while both are filtered locally at
        // once.
        searchJob = launch {
            previousSearchJob?.cancel()
            // debounce before publishing the query
            delay(100)
            searchHolder.onSearchText(searchText)
        }
    }

    fun updateContactsToChat() {
        launch {
            try {
                // Passing false asks for all contacts, not only app users, and the result replaces
                // the cache that the search filter reads.
                contacts = contactsInteractor.getContacts(false)
                viewState.showContacts(contacts)
            } catch (e: Exception) {
                viewState.showNetworkConnectionError()
            }
        }
    }

    fun onContactChatClick(contact: Contact) {
        launch {
            if (forwardMsg == null) {
                flowRouter.startFlow(screens.outboxTaskFlow(taskPublicId = 0L, ""))
            } else {
                // The current flow is finished before the chat flow starts.
                flowRouter.finishFlow()
                flowRouter.startFlow(screens.chatFlow(companionId = contact.publicId, forwardMessage = forwardMsg))
            }
            val info = contact.shortInfo()
            info.userEmail
            // The short info is sent after the navigation call, in both branches.
            contactChannel.send(info)
        }
    }
}
