/*
 * Pairs an InboxTask with a list of InboxTaskItem entities as one value.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.InboxTask
import com.jalverio.organizer.database.entity.InboxTaskItem

data class InboxTaskWithItems(
    val task: InboxTask,
    val items: List<InboxTaskItem>
)
