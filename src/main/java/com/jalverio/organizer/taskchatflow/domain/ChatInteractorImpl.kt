/*
 * Implements ChatInteractor by passing each call, with its arguments unchanged, to the injected
 * ChatRepository and returning its result. It keeps no state and adds no checks or caching, so
 * results, errors and threading come entirely from the repository.
 */
package com.jalverio.organizer.taskchatflow.domain

import java.io.File

import javax.inject.Inject

/**
 * The repository arrives through constructor injection, so the injection graph has to provide a
 * ChatRepository binding.
 */
class ChatInteractorImpl @Inject constructor(private val chatRepository: ChatRepository): ChatInteractor {
	/**
	 * The block body returns Unit, matching the Unit return that both interfaces declare.
	 */
	override suspend fun initChat(companionId: Long, authorId: Long) {
		chatRepository.initChat(companionId, authorId)
	}
	override suspend fun getChat(user1: Long, user2: Long): ChatData = chatRepository.getChat(user1, user2)
	override suspend fun deleteTask(id: Long) = chatRepository.deleteTask(id)
	override suspend fun updateTask(id: Long, status: String) = chatRepository.updateTask(id, status)
	override suspend fun sendMessage(message: MessageToSend): Message = chatRepository.sendMessage(message)
	override suspend fun forwardMessage(message: Message, chatId: Long): Message = chatRepository.forwardMessage(message, chatId)
	override suspend fun sendMessageWFile(message: MessageToSend, file: File) = chatRepository.sendMessageWFile(message, file)
	override suspend fun downloadFile(file: FileAttach): File = chatRepository.downloadFile(file)
	override suspend fun sendRead(messageId: Long) = chatRepository.sendRead(messageId)
	override suspend fun deleteMessage(id: Long) = chatRepository.deleteMessage(id)
	override suspend fun editMessage(messageId: Long, text: String) = chatRepository.editMessage(messageId, text)
	override suspend fun changeTaskItemStatus(taskItemId: Long, status: String) = chatRepository.changeTaskItemStatus(taskItemId, status)
}
