/*
 * Carries a single Long id, read and written by a Moshi-generated adapter.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutboxTaskCreateData(val id: Long)
