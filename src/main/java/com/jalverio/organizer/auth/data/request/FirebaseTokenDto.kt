/*
 * Pairs a numeric user id with a token string for JSON transport.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenDto(
    val user_id: Long,
    val token: String
)
