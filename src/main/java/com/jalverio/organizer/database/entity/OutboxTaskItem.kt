package com.jalverio.organizer.database.entity

import org.threeten.bp.ZonedDateTime

/**
 * taskId is the only mutable field, so it can be set after construction; doneDate must be passed
 * explicitly, even as null.
 */
data class OutboxTaskItem(
    val id: Long = 0,
    val publicId: Long? = null,
    val text: String,
    val status: Int = 0,
    var taskId: Long = 0,
    val hasNewMessages: Boolean,
    val doneDate: ZonedDateTime?
)
