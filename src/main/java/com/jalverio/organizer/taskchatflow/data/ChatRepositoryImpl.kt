/*
 * Implements the chat repository by delegating to two Retrofit interfaces: ChatApi for chats and
 * messages, and TasksApi for tasks. Most methods pass their arguments straight through. Extra work
 * happens in three places: resolving a chat from a pair of user ids, building the multipart body
 * for uploads, and streaming downloads into external storage. Only sendRead switches to the
 * injected IO dispatcher.
 */
package com.jalverio.organizer.taskchatflow.data

import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap

import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.taskchatflow.domain.ChatData
import com.jalverio.organizer.taskchatflow.domain.ChatRepository
import com.jalverio.organizer.taskchatflow.domain.ChatRequest
import com.jalverio.organizer.taskchatflow.domain.FileAttach
import com.jalverio.organizer.taskchatflow.domain.Message
import com.jalverio.organizer.taskchatflow.domain.MessageForward
import com.jalverio.organizer.taskchatflow.domain.MessageStatus
import com.jalverio.organizer.taskchatflow.domain.MessageToSend
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.request.TaskCreateRequest
import com.jalverio.organizer.tasks.data.request.TaskUpdateStatusRequest

import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject

import kotlin.io.use

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ChatRepositoryImpl @Inject constructor(
    private val chatApi: ChatApi,
    private val tasksApi: TasksApi,
    @Coroutines.IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val outboxTaskDao: OutboxTaskDao
) : ChatRepository {
    //Creates a placeholder task, then deletes it right away
    override suspend fun initChat(companionId: Long, authorId: Long) {
        // Only the returned id is kept so it can be passed to deleteTask; if creation throws,
        // nothing is deleted.
        val taskId = tasksApi.createTask(
            TaskCreateRequest(
                assignee = authorId,
                title = "empty",
                reporter = companionId,
                postpone_untill = null
            )
        ).id
        tasksApi.deleteTask(taskId)
    }

    override suspend fun deleteTask(id: Long) {
        tasksApi.deleteTask(id)
    }

    override suspend fun updateTask(id: Long, status: String) {
        tasksApi.updateTaskStatus(id, TaskUpdateStatusRequest(status))
    }

    override suspend fun changeTaskItemStatus(taskItemId: Long, status: String) {
        chatApi.changeTaskItemStatus(taskItemId, MessageStatus(status))
    }

    override suspend fun getChat(user1: Long, user2: Long): ChatData{
        Log.d("ChatRepo",
            "GETTING CHAT\n--------------------------------------------------------------------------------------------------\n")
        val chatIdReq = ChatRequest(user1, user2)
        // first() throws NoSuchElementException on an empty list, so a missing chat surfaces as an
        // exception, not a null.
        val chatId = chatApi.getChatId(chatIdReq).first().id
        return chatApi.getChatInfo(chatId)

    }

    override suspend fun sendMessage(message: MessageToSend): Message {
        return chatApi.sendMessage(message)
    }

    override suspend fun forwardMessage(
        message: Message,
        chatId: Long
    ): Message {
        // The server's returned Message is discarded; the caller gets back the message it passed
        // in, with its original id.
        chatApi.forwardMessage(message.id, MessageForward(
            chatId = chatId
        ))
        return message
    }

    override suspend fun sendMessageWFile(message: MessageToSend, file: File) {
        // The part is named files.file and carries the original file name; the body reads the file
        // when the request is written.
        val reqFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("files.file", file.name, reqFile)

        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        Log.d("ChatRepo/Upload","Uploading file ${file.name}(.${file.extension}). Mime: $mimeType")
        chatApi.sendMessageWFile(body, message, file.name, mimeType ?: "*/*")
    }

    override suspend fun sendRead(messageId: Long) {
        // The caller's context is restored once this call returns.
        withContext(ioDispatcher) {
            chatApi.sendRead(messageId, MessageStatus("READ"))
        }
    }

    override suspend fun deleteMessage(id: Long) {
        chatApi.deleteMessage(id)
    }

    override suspend fun editMessage(messageId: Long, text: String) {
        chatApi.editMessage(messageId, mapOf("text" to text))
    }

    override suspend fun downloadFile(fileReq: FileAttach): File {
        val path = Environment.getExternalStorageDirectory()
        val dir = File(path.absolutePath)
        // Name and ext are joined as they are, so ext must carry its own dot: "report" and ".pdf"
        // give report.pdf in the storage root.
        val file = File(dir, fileReq.name+fileReq.ext)
        // Names containing .. or separators could resolve outside the root, so the path is checked
        // before anything is written.
        if (!isInsideDir(dir, file))
            throw SecurityException("Attachment path is outside the download folder")
        // An existing file with the same name is returned without downloading, even if its
        // contents differ.
        if (file.exists())
            return file
        chatApi.downloadFile(fileReq.url).byteStream().use { inputStream ->
            try {
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(4 * 1024)
                    // Copies in 4 KiB chunks until read returns -1; only the bytes actually read
                    // are written.
                    while (true){
                        val byteCount = inputStream.read(buffer)
                        if (byteCount == -1) break
                        output.write(buffer, 0, byteCount)
                    }
                    output.flush()
                }
            } catch (e: Throwable) {
                // The partial file is removed so a later call does not return it as complete, then
                // the error is rethrown.
                file.delete()
                throw e
            }
        }
        return file
    }

    /**
     * Walks up from the file's canonical parent, comparing each ancestor to the canonical base.
     * For base /storage and file /storage/a/b.txt, the loop checks /storage/a and then matches
     * /storage. Canonical paths resolve .. first, so /storage/../etc/x never matches.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val base = dir.canonicalFile
        var parent = file.canonicalFile.parentFile
        while (parent != null) {
            if (parent == base) return true
            parent = parent.parentFile
        }
        return false
    }
}
