/*
 * Request body holding one Long id, serialized through ChatIdJsonAdapter.
 */
package com.jalverio.organizer.contactsflow.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatId(
	val id: Long
)
