/*
 * Holds the reset code plus the new password and its confirmation, all required strings.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PwdResetUpdateRequest(
    val code: String,
    val password: String,
    val passwordConfirmation: String
)
