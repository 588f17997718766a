/*
 * Request body pairing a user id with a Firebase token; Moshi generates its adapter.
 */
package com.jalverio.organizer.notifications.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseTokenDto(
  val user_id: Long,
  val token: String
)
