/*
 * Wraps one required Long id, also named id in JSON.
 */
package com.jalverio.organizer.auth.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val id: Long
)
