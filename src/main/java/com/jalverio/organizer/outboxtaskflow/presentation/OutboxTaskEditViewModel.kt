/*
 * Holds the mutable editing state for an outbox task and its item rows. init fills the fields from
 * a loaded TaskWithItems and appends its items as TaskItemEditViewModel rows, addEmptyTaskItem
 * adds blank rows, and toOutboxTaskWithItems turns the state back into domain objects.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import com.jalverio.organizer.tasks.domain.User
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

/**
 * selectedDate and selectedTime default to the moment of construction and init never sets them;
 * only selectedDateTime is carried to and from postpone_until.
 */
data class OutboxTaskEditViewModel(
    var publicId: Long? = null,
    var assignee: User? = null,
    var title: String = "",
    var categoryId: Long? = null,
    var backgroundIndex: Int = -1,
    var hasUpdates: Boolean = false,
    var hasNewMessages: Boolean = false,
    var selectedDate: LocalDate = LocalDate.now(),
    var selectedTime: LocalTime = LocalTime.now(),
    var selectedDateTime: ZonedDateTime? = null,
    val items: MutableList<TaskItemEditViewModel> = mutableListOf()
) {

    fun addEmptyTaskItem() {
        items.add(
            TaskItemEditViewModel()
        )
    }

    fun init(outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>) {
        publicId = outboxTaskWithItems.task.publicId
        assignee = outboxTaskWithItems.task.assignee
        title = outboxTaskWithItems.task.title
        categoryId = outboxTaskWithItems.task.categoryId
        backgroundIndex = outboxTaskWithItems.task.backgroundIndex
        hasUpdates = outboxTaskWithItems.task.hasUpdates
        hasNewMessages = outboxTaskWithItems.task.hasNewMessages
        selectedDateTime = outboxTaskWithItems.task.postpone_until

        // Appends rather than replaces, so rows already in items stay ahead of the loaded ones.
        items.addAll(outboxTaskWithItems.items.map { it.toTaskItemEditViewModel() })
    }
}
