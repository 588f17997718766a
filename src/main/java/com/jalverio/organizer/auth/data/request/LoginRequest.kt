/*
 * Login body; the Json annotations rename email to identifier and fcmToken to firebase_token on
 * the wire.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "identifier")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "firebase_token")
    val fcmToken: String
)
