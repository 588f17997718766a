/*
 * Immutable task id, assignee, title and item list, read and written by Moshi's generated adapter.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutboxTaskUpdateData(
    val id:       Long,
    val assignee: String,
    val title:    String,
    val items:    List<OutboxTaskItemUpdateData>
)
