/*
 * Holds one task item update: a nullable id, a localId and text.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskItemUpdateData(
  val id: Long?,
  val localId: Long,
  val text: String
)
