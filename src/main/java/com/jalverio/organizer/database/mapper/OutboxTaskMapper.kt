/*
 * Converts outbox tasks and their items between request/response data, database entities and
 * domain models. The merging mappers take the stored OutboxTaskWithItems as a second input, so the
 * local id, category and background survive an update from incoming data. The creating mappers set
 * the category to null and the background to -1 instead. One merge matches items to stored rows by
 * public id and the other by list position.
 */
package com.jalverio.organizer.database.mapper

import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem
import com.jalverio.organizer.database.model.OutboxTaskWithAssignee
import com.jalverio.organizer.database.model.OutboxTaskWithAssigneeAndItems
import com.jalverio.organizer.database.model.OutboxTaskWithItems
import com.jalverio.organizer.tasks.data.request.TaskItemUpdateData
import com.jalverio.organizer.tasks.data.response.OutboxTaskData
import com.jalverio.organizer.tasks.data.response.OutboxTaskPreviewData
import com.jalverio.organizer.tasks.data.response.OutboxTaskUpdateData
import com.jalverio.organizer.tasks.data.response.TaskItemData
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.domain.OutboxTask as DomainOutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem as DomainOutboxTaskItem
import com.jalverio.organizer.tasks.domain.User as DomainUser

/**
 * Builds a task row from a list preview without items. hasUpdates is forced to true, a missing
 * hasNewMessages becomes false, and the caller decides isActive.
 */
fun OutboxTaskPreviewData.toEntity(isActive: Boolean): OutboxTask {
    return OutboxTask(
        title = title,
        publicId = id,
        assigneeEmail = assignee.email,
        hasNewMessages = hasNewMessages ?: false,
        hasUpdates = true,
        isActive = isActive,
        categoryId = null,
        backgroundIndex = -1,
    )
}

// TODO: Add items
fun OutboxTaskWithAssignee.toOutboxTask(): DomainOutboxTask {
    // postpone_until is always null here, and the assignee stays null when the joined row has
    // none.
    return DomainOutboxTask(
        id = task.id,
        publicId = task.publicId,
        title = task.title,
        isActive = task.isActive,
        categoryId = task.categoryId,
        backgroundIndex = task.backgroundIndex,
        hasUpdates = task.hasUpdates,
        assignee = assignee?.toUser(),
        hasNewMessages = task.hasNewMessages,
        postpone_until = null
    )
}

/**
 * Merges fresh task data into the stored row. The local task id, categoryId and backgroundIndex
 * come from storage, and hasUpdates is reset to false. With no items, any returns false, so the
 * task is stored as inactive.
 */
fun OutboxTaskData.toEntity(outboxTaskWithItemsEntity: OutboxTaskWithItems): OutboxTaskWithItems {
    val task = outboxTaskWithItemsEntity.task
    val taskWithItems = OutboxTaskWithItems(
        task = OutboxTask(
            id = outboxTaskWithItemsEntity.task.id,
            publicId = id,
            title = title,
            assigneeEmail = assignee.email,
            categoryId = task.categoryId,
            backgroundIndex = task.backgroundIndex,
            hasNewMessages = hasNewMessages ?: false,
            hasUpdates = false,
            // active while some item has a status other than 3
            isActive = items.any { it.status != 3 }
        ),
        items = items.map {
            // Looks up each incoming item's local id by its public id among the stored items. For
            // example, if the stored item "a" has id 5, the incoming "a" gets 5, and an unknown id
            // gets null, which becomes 0. If stored public ids repeat, associate keeps the last
            // one.
            it.toOutboxTaskItemEntity(
                taskId = task.id,
                localId = outboxTaskWithItemsEntity.items.associate { item -> item.publicId to item.id }[it.id]
            )
        }
    )
    return taskWithItems
}

/**
 * A null localId becomes 0. hasNewMessages is always cleared.
 */
fun TaskItemData.toOutboxTaskItemEntity(taskId: Long, localId: Long?): OutboxTaskItem {
    return OutboxTaskItem(
        publicId = this.id,
        text = text,
        status = status,
        taskId = taskId,
        id = localId ?: 0,
        hasNewMessages = false,
        doneDate = doneDate
    )
}

/**
 * Delegates to the task and item mappers below.
 */
fun TaskWithItems<DomainOutboxTask, DomainOutboxTaskItem>.toEntity(): OutboxTaskWithItems {
    return OutboxTaskWithItems(
        task = task.toEntity(),
        items = items.map { it.toEntity() }
    )
}

/**
 * assigneeEmail is null when there is no assignee. The final unnamed false goes to the constructor
 * parameter in that position.
 */
fun DomainOutboxTask.toEntity(): OutboxTask {
    return OutboxTask(
        id = id,
        publicId = publicId,
        assigneeEmail = assignee?.email,
        title = title,
        isActive = isActive,
        categoryId = categoryId,
        backgroundIndex = backgroundIndex,
        hasUpdates = hasUpdates,
        hasNewMessages = hasNewMessages,
        false
    )
}

/**
 * taskId is not passed, so the entity's own default applies.
 */
fun DomainOutboxTaskItem.toEntity(): OutboxTaskItem {
    return OutboxTaskItem(
        publicId = publicId,
        text = text,
        status = status,
        doneDate = doneDate,
        id = id,
        hasNewMessages = hasNewMessages
    )
}

/**
 * Converts the assignee once and passes it in, so the task mapper needs no join.
 */
fun OutboxTaskWithAssigneeAndItems.toOutboxTaskWithItems(): TaskWithItems<DomainOutboxTask, DomainOutboxTaskItem> {
    val task = task.toOutboxTask(assignee?.toUser())
    val items = items.map { it.toTaskItem() }
    return TaskWithItems(task, items)
}

fun OutboxTask.toOutboxTask(assignee: DomainUser?): DomainOutboxTask {
    return DomainOutboxTask(
        id = id,
        publicId = publicId,
        title = title,
        assignee = assignee,
        isActive = isActive,
        categoryId = categoryId,
        backgroundIndex = backgroundIndex,
        hasUpdates = hasUpdates,
        hasNewMessages = hasNewMessages,
        postpone_until = null
    )
}

fun OutboxTaskItem.toTaskItem(): DomainOutboxTaskItem {
    return DomainOutboxTaskItem(
        id = id,
        publicId = publicId,
        text = text,
        status = status,
        hasNewMessages = hasNewMessages,
        doneDate = doneDate
    )
}

/**
 * Carries only the local id, public id and text. Status and doneDate are not sent.
 */
fun OutboxTaskItem.toUpdateData(): TaskItemUpdateData {
    return TaskItemUpdateData(
        localId = id,
        id = publicId,
        text = text
    )
}

/**
 * Applies an update response to the stored task. The flags, category and background are kept from
 * storage, and isActive is recomputed from the new statuses.
 */
fun OutboxTaskUpdateData.toEntity(outboxTaskWithItemsEntity: OutboxTaskWithItems): OutboxTaskWithItems {
    val task = outboxTaskWithItemsEntity.task
    val itemsEntity = outboxTaskWithItemsEntity.items
    return OutboxTaskWithItems(
        task = OutboxTask(
            id = task.id,
            publicId = id,
            assigneeEmail = assignee,
            title = title,
            // active while some item has a status other than 3
            isActive = items.any { it.status != 3 },
            categoryId = task.categoryId,
            backgroundIndex = task.backgroundIndex,
            hasUpdates = task.hasUpdates,
            hasNewMessages = task.hasNewMessages,
        ),
        items = itemsEntity.zip(items) { item, data ->
            OutboxTaskItem(
                publicId = data.id,
                text = data.text,
                status = data.status,
                taskId = item.taskId,
                id = data.localId,
                hasNewMessages = item.hasNewMessages,
                doneDate = item.doneDate,
            )
        }
    )
}

/**
 * Makes an unlinked local copy. It has no publicId, no assignee, the task is active and hasUpdates
 * is false, and each item keeps only its text.
 */
fun OutboxTaskData.toEntityCopy(): OutboxTaskWithItems {
    val task = OutboxTask(
        assigneeEmail = null,
        title = title,
        isActive = true,
        categoryId = null,
        backgroundIndex = -1,
        hasUpdates = false,
        hasNewMessages = false
    )
    val items = items.map {
        OutboxTaskItem(text = it.text, hasNewMessages = false, doneDate = null)
    }
    return OutboxTaskWithItems(task, items)
}

/**
 * Creates a new entity from server data without a stored row. No ids or taskId are set on the task
 * or items.
 */
fun OutboxTaskData.toEntity(): OutboxTaskWithItems {
    return OutboxTaskWithItems(
        task = OutboxTask(
            publicId = this.id,
            assigneeEmail = assignee.email,
            title = title,
            hasNewMessages = hasNewMessages ?: false,
            // active while some item has a status other than 3
            isActive = items.any { it.status != 3 },
            categoryId = null,
            backgroundIndex = -1,
            hasUpdates = false
        ),
        items = this.items.map {
            OutboxTaskItem(
                publicId = it.id,
                text = it.text,
                status = it.status,
                hasNewMessages = false,
                doneDate = it.doneDate
            )
        }
    )
}
