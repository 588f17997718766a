/*
 * Maps outbox and inbox task responses to TaskData or to domain outbox values. Missing assignee
 * email, username or id become an empty string, an empty string or 0.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.domain.User

fun OutboxTaskData.toTaskData() = TaskData(id, title, assignee, items)

fun OutboxTaskData.toOutboxTaskWithItems(): TaskWithItems<OutboxTask, OutboxTaskItem> {
    return TaskWithItems(
        task = toOutboxTask(),
        items = previewItems.map { OutboxTaskItem(0L, it.id, it.text, 0, false, null) })
}

fun OutboxTaskData.toOutboxTask() = OutboxTask(
        0L,
        id,
        User(
                assignee.email ?: "",
                assignee.username ?: "",
                (assignee.id ?: 0).toLong()
        ),
        title,
        categoryId = null,
        postpone_until = postpone_until)

fun InboxTaskData.toTaskData() = TaskData(id, title, reporter, items)
