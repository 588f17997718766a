/*
 * Immutable item of an inbox task, with an integer status and an optional completion time.
 */
package com.jalverio.organizer.tasks.domain

import org.threeten.bp.ZonedDateTime

data class InboxTaskItem(
    val id: Long,
    val text: String,
    val status: Int,
    val hasNewMessages: Boolean,
    val doneDate: ZonedDateTime?
)
