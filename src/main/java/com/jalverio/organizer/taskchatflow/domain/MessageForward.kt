/*
 * Carries the id of a target chat, defaulting to 0.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class MessageForward(val chatId: Long = 0L)
