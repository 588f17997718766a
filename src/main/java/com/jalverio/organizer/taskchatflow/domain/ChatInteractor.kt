/*
 * Declares the chat operations the domain layer offers: loading and initializing a chat between
 * two users, changing tasks and task items, and sending, forwarding, editing, deleting and marking
 * messages read, plus downloading attached files. Every method is a suspend function.
 */
package com.jalverio.organizer.taskchatflow.domain

import java.io.File

interface ChatInteractor {
	suspend fun initChat(companionId: Long, authorId: Long)
	suspend fun getChat(user1: Long, user2: Long): ChatData
	suspend fun changeTaskItemStatus(taskItemId: Long, status: String)
	suspend fun deleteTask(id: Long)
	suspend fun updateTask(id: Long, status: String)
	suspend fun sendMessage(message: MessageToSend): Message
	suspend fun forwardMessage(message: Message, chatId: Long): Message
	suspend fun sendMessageWFile(message: MessageToSend, file: File)
	suspend fun downloadFile(file: FileAttach): File
	suspend fun sendRead(messageId: Long)
	suspend fun editMessage(messageId: Long, text: String)
	suspend fun deleteMessage(id: Long)
}
