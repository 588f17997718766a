/*
 * Wraps a success flag and a required, typed data payload.
 */
package com.jalverio.organizer.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<D>(
    val success: Boolean,
    val data: D
)
