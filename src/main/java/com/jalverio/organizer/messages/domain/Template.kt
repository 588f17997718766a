package com.jalverio.organizer.messages.domain

/**
 * The template of a message; messages store only its id.
 */
data class Template(
    val id: Long
)
