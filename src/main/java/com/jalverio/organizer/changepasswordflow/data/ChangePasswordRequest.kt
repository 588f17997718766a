/*
 * JSON body for the password change; email is sent under "identifier".
 */
package com.jalverio.organizer.changepasswordflow.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "identifier") val email: String,
    val password: String
)
