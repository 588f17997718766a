/*
 * Pairs an InboxTask with its reporter User, which is never null here.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.InboxTask
import com.jalverio.organizer.database.entity.User

data class InboxTaskWithReporter(
    val task: InboxTask,
    val reporter: User
)
