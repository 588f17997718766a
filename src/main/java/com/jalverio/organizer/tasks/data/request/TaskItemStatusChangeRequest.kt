/*
 * Request body holding a single text value, with a Moshi-generated adapter.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskItemStatusChangeRequest(val text: String)
