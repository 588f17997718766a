/*
 * Defines a serializable task item whose Moshi JSON adapter is produced from the annotation;
 * status defaults to an empty string.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ChatTaskItem(
    val id: Long,
    val text: String,
    val status: String? = "",
    val updated_at: ZonedDateTime,
    val messages: List<Message>
) : Serializable
