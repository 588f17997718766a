/*
 * Maps inbox tasks between server responses, database entities and models, and domain objects, and
 * also copies an inbox task into a new outbox task. Server data comes in through the two toEntity
 * functions. Stored rows go out through toInboxTask and toInboxTaskWithItems, which take the
 * reporter from a joined reporter converted with toUser. A missing flag becomes false and a
 * missing reporter email becomes an empty string.
 */
package com.jalverio.organizer.database.mapper

import com.jalverio.organizer.database.entity.InboxTask
import com.jalverio.organizer.database.entity.InboxTaskItem
import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem
import com.jalverio.organizer.database.model.InboxTaskWithItems
import com.jalverio.organizer.database.model.InboxTaskWithReporter
import com.jalverio.organizer.database.model.InboxTaskWithReporterAndItems
import com.jalverio.organizer.database.model.OutboxTaskWithItems
import com.jalverio.organizer.tasks.data.response.InboxTaskData
import com.jalverio.organizer.tasks.data.response.InboxTaskPreviewData
import com.jalverio.organizer.tasks.data.response.TaskItemData
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.domain.User

/**
 * A task built from a preview is stored with hasUpdates set to true, while the full-data path sets
 * it to false. isActive comes from the caller.
 */
fun InboxTaskPreviewData.toEntity(isActive: Boolean): InboxTask {
    return InboxTask(
        id = this.id,
        reporterEmail = this.reporter?.email.orEmpty(),
        title = this.title,
        isActive = isActive,
        hasUpdates = true,
        hasNewMessages = this.hasNewMessages ?: false
    )
}

fun InboxTaskWithReporter.toInboxTask(): com.jalverio.organizer.tasks.domain.InboxTask {
    return com.jalverio.organizer.tasks.domain.InboxTask(
        id = task.id,
        reporter = reporter.toUser(),
        title = task.title,
        isActive = task.isActive,
        hasUpdates = task.hasUpdates,
        hasNewMessages = task.hasNewMessages
    )
}

/**
 * Appends every preview item to this object's own items list before building the entity. This
 * changes the data object as a side effect, and the stored items are the existing items followed
 * by the preview ones.
 */
fun InboxTaskData.toEntity(): InboxTaskWithItems {
    previewItems.forEach { previewTaskItem ->
        items.add(TaskItemData(
            id = previewTaskItem.id,
            text = previewTaskItem.text,
            hasNewMessages = previewTaskItem.hasNewMessages ?: false,
            // Status string from the server mapped to the stored status code
            status = when (previewTaskItem.status) {
                "REJECTED" -> 4
                "AGREED" -> 3
                "DONE" -> 2
                "READ" -> 1
                "CREATED" -> 0
                else -> 0
            },
            doneDate = previewTaskItem.doneDate
        ))
    }
    // Example: items with statuses 3 and 2 give isActive true, and items that are all 3 give
    // false. An empty items list also gives false, because any finds no match. Each item is stored
    // under this task's id.
    return InboxTaskWithItems(
        task = InboxTask(
            id = id,
            reporterEmail = reporter.email.orEmpty(),
            title = title,
            // Active while at least one item is not yet agreed
            isActive = items.any { it.status != 3 },
            hasUpdates = false,
            hasNewMessages = hasNewMessages ?: false
        ),
        items = items.map { taskItemData ->
            taskItemData.toInboxTaskItemEntity(id)
        }
    )
}

/**
 * The stored item's hasNewMessages is always false, whatever the response said. taskId links the
 * item to its parent task.
 */
fun TaskItemData.toInboxTaskItemEntity(taskId: Long): InboxTaskItem {
    return InboxTaskItem(
        id = id,
        text = text,
        status = status,
        taskId = taskId,
        hasNewMessages = false,
        doneDate = doneDate
    )
}

/**
 * The reporter comes from the model's joined reporter. It is converted once and passed into
 * InboxTask.toInboxTask.
 */
fun InboxTaskWithReporterAndItems.toInboxTaskWithItems(): TaskWithItems<com.jalverio.organizer.tasks.domain.InboxTask, com.jalverio.organizer.tasks.domain.InboxTaskItem> {
    return TaskWithItems(
        task = task.toInboxTask(reporter.toUser()),
        items = items.map { it.toTaskItem() }
    )
}

/**
 * The reporter is supplied by the caller because the entity holds only the reporter's email.
 */
fun InboxTask.toInboxTask(reporter: User): com.jalverio.organizer.tasks.domain.InboxTask {
    return com.jalverio.organizer.tasks.domain.InboxTask(
        id = id,
        reporter = reporter,
        title = title,
        isActive = isActive,
        hasUpdates = hasUpdates,
        hasNewMessages = hasNewMessages
    )
}

fun InboxTaskItem.toTaskItem(): com.jalverio.organizer.tasks.domain.InboxTaskItem {
    return com.jalverio.organizer.tasks.domain.InboxTaskItem(
        id = id,
        text = text,
        status = status,
        hasNewMessages = hasNewMessages,
        doneDate = doneDate
    )
}

/**
 * Reads items only, so preview items are included only if toEntity ran on this same object first.
 * The outbox copy is unsent, has no assignee and no background (-1).
 */
fun InboxTaskData.toOutboxEntity(): OutboxTaskWithItems {
    // Example: a task with two items gives an outbox task with two items that hold only the same
    // texts. Ids, statuses and done dates are not carried over.
    return OutboxTaskWithItems(
        task = OutboxTask(
            assigneeEmail = null,
            title = title,
            isActive = true,
            categoryId = null,
            backgroundIndex = -1,
            changesSent = false,
            hasUpdates = false,
            hasNewMessages = false
        ),
        items = items.map {
            OutboxTaskItem(
                text = it.text,
                hasNewMessages = false,
                doneDate = null
            )
        }
    )
}
