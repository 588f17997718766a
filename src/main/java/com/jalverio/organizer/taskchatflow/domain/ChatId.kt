/*
 * Wraps a single chat identifier for JSON transfer via Moshi.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatId(
	val id: Long
)
