/*
 * Declares the Retrofit endpoints the chat repository calls. They cover chat lookup, first by user
 * pair and then by id, and sending, editing, deleting, forwarding and marking messages. They also
 * cover multipart uploads, streamed file downloads and task-item status changes. Every method
 * suspends and returns the decoded body, or Unit where no return type is declared.
 */
package com.jalverio.organizer.taskchatflow.data

import com.jalverio.organizer.taskchatflow.domain.ChatData
import com.jalverio.organizer.taskchatflow.domain.ChatId
import com.jalverio.organizer.taskchatflow.domain.ChatRequest
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.domain.MessageForward
import com.jalverio.organizer.taskchatflow.domain.MessageStatus
import com.jalverio.organizer.taskchatflow.domain.MessageToSend

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

interface ChatApi{
    @GET("chats/{id}")
    suspend fun getChatInfo(@Path("id") chatId: Long): ChatData

    @POST("messages")
    suspend fun sendMessage(@Body message: MessageToSend): Message

    @PUT("messages/{id}/status")
    suspend fun sendRead(@Path("id")messageId: Long,
                         @Body status: MessageStatus)

    @DELETE("messages/{id}")
    suspend fun deleteMessage(@Path("id")messageId: Long)

    @PUT("messages/{id}")
    @Headers("Content-Type: application/json")
    suspend fun editMessage(@Path("id")messageId: Long,
                            @Body body: Map<String,String>)

    /**
     * The leading slash makes this path resolve from the host root, unlike the relative paths
     * above.
     */
    @POST("/messages/{id}/forward")
    suspend fun forwardMessage(@Path("id") messageId: Long,
                               @Body msg: MessageForward):Message

    @Multipart
    @POST("messages")
    suspend fun sendMessageWFile(@Part file: MultipartBody.Part,
                                 @Part("data") message: MessageToSend,
                                 @Part("name") fileName:String,
                                 @Part("fileMimeType") fileMime: String)

    @GET("{url}")
    @Streaming
    suspend fun downloadFile(@Path(value = "url", encoded = true) url: String): ResponseBody

    @PUT("task-items/{id}/status")
    suspend fun changeTaskItemStatus(@Path("id") taskItemId: Long,
                                     @Body status: MessageStatus)



    /**
     * The repository reads only the first entry of this list.
     */
    @POST("common/chat")
    suspend fun getChatId(@Body chatRequest: ChatRequest): List<ChatId>


}
