/*
 * Defines the data-layer contract the interactor delegates to: fetching contacts, with a flag to
 * keep only app users, plus chat ids and chat data for two user ids.
 */
package com.jalverio.organizer.contactsflow.domain

import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.data.request.ChatId
import com.jalverio.organizer.taskchatflow.domain.ChatData

interface ContactsRepository {

    suspend fun getContacts(onlyAppUsers: Boolean): List<Contact>

    suspend fun getChat(user1: Long, user2: Long): List<ChatId>
    suspend fun getChatInfo(user1: Long, user2: Long): ChatData

}
