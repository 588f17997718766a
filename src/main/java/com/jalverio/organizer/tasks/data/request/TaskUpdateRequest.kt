/*
 * Task update body; JSON key postpone_until maps onto the nullable property postpone_untill.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskUpdateRequest(
  val title: String,
  val status: String,
  @Json(name = "postpone_until")
  val postpone_untill: String?
)
