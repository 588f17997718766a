/*
 * Describes a task preview decoded by a Moshi-generated adapter, with @Json renaming several
 * properties to the JSON keys they read.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * Missing status or local_id keys fall back to the defaults, an empty string and 0.
 */
@JsonClass(generateAdapter = true)
data class OutboxTaskPreviewData(
    @Json(name = "id")
    val id: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "has_new_messages_for_assignee")
    val hasNewMessages: Boolean?,
    @Json(name = "reporter")
    val assignee: UserData,
    @Json(name = "assignee")
    val reporter: UserData,
    val status: String? = "",
    val created_at: ZonedDateTime,
    val task_items: List<TaskItemDataPreview>,
    val postpone_untill: ZonedDateTime?,
    @Json(name = "local_id")
    var number: Int = 0,
)
