/*
 * Pairs an OutboxTask with an assignee User that may be null.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.User

data class OutboxTaskWithAssignee(
    val task: OutboxTask,
    val assignee: User?
)
