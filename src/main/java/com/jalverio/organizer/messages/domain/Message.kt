/*
 * A message: subject, category, template, text, postponed and sent flags, and its date.
 */
package com.jalverio.organizer.messages.domain

import org.threeten.bp.Instant

data class Message(
    val id: Long,
    val subject: String,
    val category: Category,
    val template: Template,
    val text: String,
    val isPostponed: Boolean,
    val wasSent: Boolean,
    val date: Instant
)
