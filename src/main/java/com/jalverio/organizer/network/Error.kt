/*
 * Holds an error code plus an optional typed payload for JSON.
 */
package com.jalverio.organizer.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error<T>(
    val code: String,
    val errorData: T?
)
