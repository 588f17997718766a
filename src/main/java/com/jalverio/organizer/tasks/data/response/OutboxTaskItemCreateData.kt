/*
 * Carries a task item's server id, local id, text and numeric status.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutboxTaskItemCreateData (
    val id: Long,
    val localId: Long,
    val text: String,
    val status: Int
)
