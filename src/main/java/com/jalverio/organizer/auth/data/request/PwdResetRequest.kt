/*
 * Holds one email string, serialized by Moshi as a JSON object.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PwdResetRequest(
    val email: String
)
