/*
 * Holds the list of outbox task previews decoded from a JSON response.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutboxTasks(
    val items: List<OutboxTaskPreviewData>
)
