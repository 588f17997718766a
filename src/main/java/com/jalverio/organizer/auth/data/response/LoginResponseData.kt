/*
 * Pairs a token string, read from JSON key jwt, with a nested User.
 */
package com.jalverio.organizer.auth.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponseData(
    @Json(name = "jwt") val token: String,
    @Json(name = "user") val user: User
)
