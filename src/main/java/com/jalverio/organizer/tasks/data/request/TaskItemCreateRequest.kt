/*
 * Request body for a new item of a task; status defaults to CREATED when omitted.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskItemCreateRequest(
    val text: String,
    val status: String = "CREATED",
    val task: Long
)
