/*
 * Immutable inbox task holding its reporter, title, and active, update and new-message flags.
 */
package com.jalverio.organizer.tasks.domain

data class InboxTask(
    val id: Long,
    val reporter: User,
    val title: String,
    val isActive: Boolean,
    val hasUpdates: Boolean,
    val hasNewMessages: Boolean
)
