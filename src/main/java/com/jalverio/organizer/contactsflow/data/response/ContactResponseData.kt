/*
 * Holds one contact decoded from JSON by Moshi. The id, username and email fields are required,
 * while phone, last_seen and is_online may be absent or null.
 */
package com.jalverio.organizer.contactsflow.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactResponseData(
    @Json(name = "id") val id: Long,
    @Json(name = "username") val username: String,
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String?,
    @Json(name = "last_seen") val lastSeen: Long?,
    @Json(name = "is_online") val isOnline: Boolean?,
)
