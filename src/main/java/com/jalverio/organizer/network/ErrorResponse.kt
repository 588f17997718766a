/*
 * Describes an error reply; error and statusCode default when absent.
 */
package com.jalverio.organizer.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse<E>(
    val success: Boolean?,
    val error: String? = "",
    var statusCode: Int? = 0
)
