/*
 * Holds a user record read from JSON; each field is nullable and named exactly as its JSON key.
 */
package com.jalverio.organizer.tasks.data

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class UserData(
        val id: Int?,
        val username: String?,
        val email: String?,
        val phone: String?,
        val last_seen: String?,
        val is_online: Boolean?
)
