package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem

/**
 * Copies only title and isActive; the other task fields are empty or take constructor defaults.
 */
fun OutboxTaskWithItems.copyWithZeroId() = OutboxTaskWithItems(
    task = OutboxTask(
        title = task.title,
        isActive = task.isActive,
        assigneeEmail = null, categoryId = null, backgroundIndex = -1, hasUpdates = false, hasNewMessages = false
    ),
    items = items.map { item ->
        OutboxTaskItem(
            text = item.text,
            hasNewMessages = false, doneDate = null
        )
    }
)
