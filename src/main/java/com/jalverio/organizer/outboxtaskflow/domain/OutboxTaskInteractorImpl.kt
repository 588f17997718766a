/*
 * Implements OutboxTaskInteractor by passing every call unchanged to the injected
 * OutboxTaskRepository. saveTask is the only method with logic of its own. It runs checkTask on
 * the task and its items first, so an empty title or an empty item text throws before the
 * repository is reached and nothing is stored. The repository's nullable create result is returned
 * as it comes.
 */
package com.jalverio.organizer.outboxtaskflow.domain

import com.jalverio.organizer.tasks.data.response.OutboxTaskCreateData
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

/**
 * The injected repository is the class's only dependency and its only state.
 */
class OutboxTaskInteractorImpl @Inject constructor(
    private val outboxTaskRepository: OutboxTaskRepository
) : OutboxTaskInteractor {

    override suspend fun getTask(taskId: Long): OutboxTask {
        return outboxTaskRepository.getTask(taskId)
    }

    override fun getTaskWithItems(taskIds: OutboxTaskIds): Flow<TaskWithItems<OutboxTask, OutboxTaskItem>> {
        return outboxTaskRepository.getTaskWithItems(taskIds)
    }

    override suspend fun getOutboxTaskWithItems(taskId: Long): TaskWithItems<OutboxTask, OutboxTaskItem> {
        return outboxTaskRepository.getOutboxTaskWithItems(taskId)
    }

    /**
     * also runs the check only for its side effect, and let then passes the same object to the
     * repository. If checkTask throws, the save never runs.
     */
    override suspend fun saveTask(
        outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>,
        assigneeId: Long,
        authorId: Long,
        selectedDateTime: ZonedDateTime?
    ): OutboxTaskCreateData? = outboxTaskWithItems
        .also { checkTask(it) }
        .let { outboxTaskRepository.saveTask(it, assigneeId, authorId, selectedDateTime) }

    /**
     * The title is checked first, so a task with an empty title and an empty item throws
     * EmptyTaskTitleException. A task with no items passes, because any on an empty list is false.
     * A title made only of spaces is not empty, so it passes.
     */
    override fun checkTask(outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>) {
        when {
            outboxTaskWithItems.task.title.isEmpty() -> throw EmptyTaskTitleException()

            outboxTaskWithItems.items.any { item -> item.text.isEmpty() } -> throw EmptyTaskItemException()
        }
    }

    override suspend fun updateCategory(taskId: Long, categoryId: Long?) {
        outboxTaskRepository.updateCategory(taskId, categoryId)
    }

    override suspend fun updateBackgroundIndex(taskId: Long, backgroundIndex: Int) {
        outboxTaskRepository.updateBackgroundIndex(taskId, backgroundIndex)
    }

    override suspend fun getTaskBackgroundIndex(taskId: Long): Int {
        return outboxTaskRepository.getTaskBackgroundIndex(taskId)
    }

    override suspend fun deleteTask(taskIds: OutboxTaskIds) {
        outboxTaskRepository.deleteTask(taskIds)
    }

    /**
     * This is keyed by the item's public id, not by a task id.
     */
    override suspend fun agreeTaskItem(taskItemPublicId: Long) {
        outboxTaskRepository.agreeTaskItem(taskItemPublicId)
    }

    override suspend fun rejectTaskItem(taskItemPublicId: Long) {
        outboxTaskRepository.rejectTaskItem(taskItemPublicId)
    }
}
