/*
 * Immutable outbox task item; unlike the inbox item, it also carries a nullable publicId.
 */
package com.jalverio.organizer.tasks.domain

import org.threeten.bp.ZonedDateTime

data class OutboxTaskItem(
    val id: Long,
    val publicId: Long?,
    val text: String,
    val status: Int,
    val hasNewMessages: Boolean,
    val doneDate: ZonedDateTime?
)
