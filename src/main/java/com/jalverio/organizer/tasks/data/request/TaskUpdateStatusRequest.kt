/*
 * Request body carrying only a task's new status string.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskUpdateStatusRequest(
  val status: String
)
