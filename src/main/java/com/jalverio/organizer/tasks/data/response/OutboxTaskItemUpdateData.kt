/*
 * Carries one task item's ids, text and status, serialized by a Moshi adapter.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutboxTaskItemUpdateData(
        val id: Long,
        val localId: Long,
        val text: String,
        val status: Int
)
