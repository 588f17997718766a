package com.jalverio.organizer.messages.domain

/**
 * The category of a message; messages store only its id.
 */
data class Category(
    val id: Long
)
