/*
 * Combines an InboxTask, a non-null reporter User and a list of InboxTaskItem; data-class equality
 * compares all three.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.InboxTask
import com.jalverio.organizer.database.entity.InboxTaskItem
import com.jalverio.organizer.database.entity.User

data class InboxTaskWithReporterAndItems(
    val task: InboxTask,
    val reporter: User,
    val items: List<InboxTaskItem>
)
