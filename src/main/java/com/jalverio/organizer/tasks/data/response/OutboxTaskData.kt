/*
 * Holds one outbox task parsed from JSON. The reporter key fills assignee, and items is marked
 * Transient, so it is never read from JSON and starts as an empty list.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class OutboxTaskData(
    val id: Long,
    val title: String,
    @Json(name="reporter") val assignee: UserData,
    val postpone_until: ZonedDateTime?,
    @Json(name="has_new_messages_for_assignee") val hasNewMessages: Boolean? =false,
    @Transient var items: List<TaskItemData> = mutableListOf(),
    @Json(name = "task_items") val previewItems: List<TaskItemDataPreview>,
    @Json(name = "local_id")
    var number: Int = 0,
)
