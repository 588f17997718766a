/*
 * Holds one task item's id, text, new-message flag, integer status and nullable doneDate.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TaskItemData(
    val id: Long,
    val text: String,
    val hasNewMessages: Boolean,
    val status: Int,
    val doneDate: ZonedDateTime?
)
