/*
 * Holds a task item preview. The message flag is read from has_new_message_for_reporter, and
 * hasNewMessages and status take defaults when absent.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TaskItemDataPreview(
    val id: Long,
    val text: String,

    @Json(name = "has_new_message_for_reporter")
    val hasNewMessages: Boolean? = false,
    val status: String? = "",
    val doneDate: ZonedDateTime?)
