/*
 * Task creation request; the JSON names swap assignee and reporter, and status defaults to
 * CREATED.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class TaskCreateRequest(
    @Json(name = "reporter") val assignee: Long,
    val title: String,
    @Json(name = "assignee") val reporter: Long,
    val status: String = "CREATED",
    @Json(name = "postpone_until") val postpone_untill: String?
)
