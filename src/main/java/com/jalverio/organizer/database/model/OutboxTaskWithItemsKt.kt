package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem

/**
 * Copies only title and isActive; other task fields take constructor defaults.
 */
fun OutboxTaskWithItems.copyWithZeroId() = OutboxTaskWithItems(
    task = OutboxTask(
        title = task.title,
        isActive = task.isActive
    ),
    items = items.map { item ->
        OutboxTaskItem(
            text = item.text,
            isDone = false
        )
    }
)
