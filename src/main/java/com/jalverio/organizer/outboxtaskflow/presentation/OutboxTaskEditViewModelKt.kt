/*
 * Maps edit view models to and from the domain outbox types. Both item mappings pass the same six
 * values positionally, so the two constructors' parameter orders must stay matched.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems

fun TaskItemEditViewModel.toTaskItem(): OutboxTaskItem {
    return OutboxTaskItem(
        this.id,
        this.publicId,
        this.text,
        this.status,
        this.hasNewMessages,
        this.doneDate
    )
}


fun OutboxTaskItem.toTaskItemEditViewModel(): TaskItemEditViewModel {
    return TaskItemEditViewModel(
        this.id,
        this.publicId,
        this.text,
        this.status,
        this.hasNewMessages,
        this.doneDate
    )
}

/**
 * The id comes from the caller because the view model holds none. With item statuses [3, 3]
 * isActive is false, with [3, 1] it is true, and with no items it is false, since any on an empty
 * list returns false.
 */
fun OutboxTaskEditViewModel.toOutboxTaskWithItems(id: Long): TaskWithItems<OutboxTask, OutboxTaskItem> {
    val task = OutboxTask(
        id,
        this.publicId,
        this.assignee,
        this.title,
        // set when at least one item has a status other than 3
        isActive = this.items.any { it.status != 3 },
        categoryId = this.categoryId,
        backgroundIndex = this.backgroundIndex,
        hasUpdates = this.hasUpdates,
        hasNewMessages = this.hasNewMessages,
        postpone_until = this.selectedDateTime
    )

    val items = this.items.map { taskItemEditViewModel -> taskItemEditViewModel.toTaskItem()}

    return TaskWithItems(task, items)
}
