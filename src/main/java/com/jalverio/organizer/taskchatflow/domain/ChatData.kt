/*
 * One chat between two users with its tasks and messages, serialized by Moshi.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatData(
	val id: Long,
	val user_1: ChatUser,
	val user_2: ChatUser,
	val tasks: List<ChatTaskData>,
	var messages: List<Message>
)
