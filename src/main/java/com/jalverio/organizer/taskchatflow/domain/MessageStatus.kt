/*
 * Holds an optional message status string that defaults to empty when absent.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageStatus(
    val status: String? = ""
)
