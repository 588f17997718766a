/*
 * Holds a task preview read from JSON, with creation and postpone times and preview items.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * The reporter key fills assignee and the assignee key fills reporter; status falls back to an
 * empty string and number to 0 when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class InboxTaskPreviewData(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "has_new_messages_for_reporter") val hasNewMessages: Boolean?,
    @Json(name = "reporter") val assignee: UserData?,
    @Json(name = "assignee") val reporter: UserData?,
    val status: String? = "",
    val created_at: ZonedDateTime,
    val task_items: MutableList<TaskItemDataPreview>,
    val postpone_untill: ZonedDateTime?,
    @Json(name = "local_id") var number:Int = 0
)
