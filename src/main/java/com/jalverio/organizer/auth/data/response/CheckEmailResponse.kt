/*
 * Carries one required boolean, isUserExists, converted through a Moshi adapter.
 */
package com.jalverio.organizer.auth.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailResponse(
    val isUserExists: Boolean
)
