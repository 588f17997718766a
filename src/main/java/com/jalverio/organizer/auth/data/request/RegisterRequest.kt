/*
 * Holds the five string fields of a registration request, all required, including firebase_token.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val username: String,
    val email: String,
    val phone: String,
    val password: String,
    val firebase_token: String
)
