/*
 * Implements the contacts interactor by handing each call unchanged to the injected repository, so
 * results and any thrown exceptions come straight from it.
 */
package com.jalverio.organizer.contactsflow.domain

import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.data.request.ChatId
import com.jalverio.organizer.taskchatflow.domain.ChatData

import javax.inject.Inject

class ContactsInteractorImpl
/**
 * Built by the injection framework, which supplies the configured ContactsRepository.
 */
@Inject constructor(
    private val contactsRepository: ContactsRepository
) : ContactsInteractor {

    override suspend fun getContacts(onlyAppUsers: Boolean): List<Contact> {
        return contactsRepository.getContacts(onlyAppUsers)
    }

    override suspend fun getChat(user1: Long, user2: Long): List<ChatId> {
        return contactsRepository.getChat(user1, user2)
    }

    override suspend fun getChatInfo(user1: Long, user2: Long): ChatData {
        return contactsRepository.getChatInfo(user1, user2)
    }

}
