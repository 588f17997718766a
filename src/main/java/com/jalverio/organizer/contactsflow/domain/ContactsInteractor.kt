/*
 * Declares the domain calls for the contacts flow: loading contacts, optionally only app users,
 * and looking up chat ids and chat data for two users.
 */
package com.jalverio.organizer.contactsflow.domain

import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.contactsflow.data.request.ChatId
import com.jalverio.organizer.taskchatflow.domain.ChatData

interface ContactsInteractor {

    suspend fun getContacts(onlyAppUsers: Boolean): List<Contact>

    suspend fun getChat(user1: Long, user2: Long): List<ChatId>
    suspend fun getChatInfo(user1: Long, user2: Long): ChatData

}
