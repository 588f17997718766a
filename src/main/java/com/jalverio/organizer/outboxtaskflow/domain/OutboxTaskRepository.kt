/*
 * Declares the data-side contract that OutboxTaskInteractorImpl delegates to. It has one method
 * for each interactor operation except checkTask, which exists only on the interactor. Reading
 * with items comes in two forms: getTaskWithItems returns a Flow keyed by OutboxTaskIds, while
 * getOutboxTaskWithItems suspends and returns one result for a single task id.
 */
package com.jalverio.organizer.outboxtaskflow.domain

import com.jalverio.organizer.tasks.data.response.OutboxTaskCreateData
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

interface OutboxTaskRepository {

    suspend fun getTask(taskId: Long): OutboxTask

    fun getTaskWithItems(taskIds: OutboxTaskIds): Flow<TaskWithItems<OutboxTask, OutboxTaskItem>>

    suspend fun getOutboxTaskWithItems(taskId: Long): TaskWithItems<OutboxTask, OutboxTaskItem>

    suspend fun saveTask(
        outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>,
        assigneeId: Long,
        authorId: Long,
        selectedDateTime: ZonedDateTime?
    ): OutboxTaskCreateData?

    suspend fun updateCategory(taskId: Long, categoryId: Long?)

    suspend fun updateBackgroundIndex(taskId: Long, backgroundIndex: Int)

    suspend fun getTaskBackgroundIndex(taskId: Long): Int

    suspend fun deleteTask(taskIds: OutboxTaskIds)

    /**
     * Item decisions take an item's public id rather than a task id.
     */
    suspend fun agreeTaskItem(taskItemPublicId: Long)

    suspend fun rejectTaskItem(taskItemPublicId: Long)
}
