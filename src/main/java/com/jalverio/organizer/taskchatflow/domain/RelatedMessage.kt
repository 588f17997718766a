/*
 * Holds a referenced message's text plus an id that may be null.
 */
package com.jalverio.organizer.taskchatflow.domain

data class RelatedMessage(
    val id: Long?,
    val text: String
)
