/*
 * Describes one inbox task as read from JSON: id, title, the user under the assignee key, an
 * optional new-messages flag, preview items and a local number.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTaskData constructor(
    val id: Long,
    val title: String,
    @Json(name = "assignee")
    val reporter: UserData,
    @Json(name = "has_new_messages_for_reporter") val hasNewMessages: Boolean? = false,
    @Transient val items: MutableList<TaskItemData> = mutableListOf(),
    @Json(name = "task_items") val previewItems: MutableList<TaskItemDataPreview>,
    @Json(name = "local_id")var number: Int = 0
)
