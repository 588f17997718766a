/*
 * Retrofit interface for the contact and chat endpoints; every call is a suspend function, so it
 * must run inside a coroutine.
 */
package com.jalverio.organizer.contactsflow.data

import com.jalverio.organizer.contactsflow.data.request.ChatId
import com.jalverio.organizer.contactsflow.data.request.ChatRequest
import com.jalverio.organizer.contactsflow.data.request.ContactsRequest
import com.jalverio.organizer.contactsflow.data.response.ContactResponseData
import com.jalverio.organizer.taskchatflow.domain.ChatData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ContactsApi {

    @POST("common/contacts")
    suspend fun getContacts(@Body contactsRequest: ContactsRequest): List<ContactResponseData>

    /**
     * Sends the ChatRequest as a POST body and returns a list of ChatId.
     */
    @POST("common/chat")
    suspend fun getChatId(@Body chatRequest: ChatRequest): List<ChatId>

    /**
     * chatId fills the {id} path segment; for example, 42 requests chats/42.
     */
    @GET("chats/{id}")
    suspend fun getChatInfo(@Path("id") chatId: Long): ChatData
}
