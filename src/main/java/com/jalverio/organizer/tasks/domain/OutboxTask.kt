/*
 * Immutable outbox task where publicId, assignee, categoryId and postpone_until may be null.
 */
package com.jalverio.organizer.tasks.domain

import org.threeten.bp.ZonedDateTime

/**
 * Defaults let callers omit the title, status, flags and background index, but the nullable fields
 * have no defaults and must be passed explicitly.
 */
data class OutboxTask(
    val id: Long,
    val publicId: Long?,
    val assignee: User?,
    val title: String = "",
    val status: String = "",
    val isActive: Boolean = true,
    val categoryId: Long?,
    val backgroundIndex: Int = 0,
    val hasUpdates: Boolean = false,
    val hasNewMessages: Boolean = false,
    val postpone_until: ZonedDateTime?
)
