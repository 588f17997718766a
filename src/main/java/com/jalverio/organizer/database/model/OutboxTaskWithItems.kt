/*
 * Pairs an OutboxTask with a list of OutboxTaskItem; copyWithZeroId rebuilds it keeping only
 * title, isActive and item text.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem

data class OutboxTaskWithItems(
    val task: OutboxTask,
    val items: List<OutboxTaskItem>
)
