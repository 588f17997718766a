package com.jalverio.organizer.contactsflow.data

import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.contactsflow.data.request.ChatId
import com.jalverio.organizer.contactsflow.data.request.ChatRequest
import com.jalverio.organizer.contactsflow.data.request.toContactsRequest
import com.jalverio.organizer.contactsflow.data.response.ContactResponseData
import com.jalverio.organizer.contactsflow.domain.ContactsRepository
import com.jalverio.organizer.taskchatflow.domain.ChatData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ContactsRepositoryImpl @Inject constructor(
    private val contactsManager: ContactsManager,
    @Coroutines.IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val contactsApi: ContactsApi

): ContactsRepository {

    override suspend fun getContacts(
        onlyAppUsers: Boolean
    ): List<Contact> = withContext(ioDispatcher) {
        // Contacts with no phone and no email are not sent to the server.
        val systemContacts = contactsManager
            .getAllContacts()
            .filter { it.emails.isNotEmpty() || it.phoneNumbers.isNotEmpty() }

        // Any API failure yields an empty list, so the local contacts are still returned, just
        // without app-user fields.
        val appContacts = try {
            contactsApi.getContacts(systemContacts.toContactsRequest())
        } catch (e: Exception) {
            emptyList()
        }

        (if (onlyAppUsers) systemContacts.union(appContacts) else systemContacts.intersect(appContacts))
            .sortedBy { it.name }
    }

    override suspend fun getChat(user1: Long, user2: Long): List<ChatId> =
        contactsApi.getChatId(ChatRequest(user1, user2))
    override suspend fun getChatInfo(user1: Long, user2: Long): ChatData {
        // first() throws NoSuchElementException if no chat id is returned.
        val chatId = contactsApi.getChatId(ChatRequest(user1, user2)).first().id
        return contactsApi.getChatInfo(chatId)
    }

    /**
     * Mutates the matching contacts in place and returns the same list. A contact matches if any
     * of its phones or emails equals the app contact's. A later match overwrites an earlier one.
     */
    private fun List<Contact>.union(appContacts: List<ContactResponseData>) = apply {
        appContacts.forEach { appContact ->
            filter { contact ->
                contact.phoneNumbers.contains(appContact.phone)
                        || contact.emails.contains(appContact.email)
            }.forEach { contact ->
                contact.userEmail = appContact.email
                contact.userPhone = appContact.phone
                contact.publicId = appContact.id
            }
        }
    }

    /**
     * Keeps only contacts matched to an app user.
     */
    private fun List<Contact>.intersect(appContacts: List<ContactResponseData>) = union(appContacts)
        .filter { it.userEmail != null || it.userPhone != null }
}
