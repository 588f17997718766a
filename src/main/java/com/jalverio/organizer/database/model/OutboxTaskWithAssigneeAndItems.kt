/*
 * Combines an OutboxTask, a nullable assignee User and a list of OutboxTaskItem; data-class equals
 * and copy cover all three fields.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem
import com.jalverio.organizer.database.entity.User

data class OutboxTaskWithAssigneeAndItems(
    val task: OutboxTask,
    val assignee: User?,
    val items: List<OutboxTaskItem>
)
