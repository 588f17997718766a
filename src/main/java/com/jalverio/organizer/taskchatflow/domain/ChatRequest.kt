/*
 * Holds two user ids, serialized through a Moshi-generated JSON adapter.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRequest(
    val user_1:Long,
    val user_2:Long)
