/*
 * Request body carrying two Long user ids, user_1 and user_2.
 */
package com.jalverio.organizer.contactsflow.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRequest(
	val user_1: Long,
	val user_2: Long
)
