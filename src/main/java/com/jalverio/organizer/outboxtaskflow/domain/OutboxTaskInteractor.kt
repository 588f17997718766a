/*
 * Declares the domain operations on outbox tasks: reading a task alone or with its items, saving
 * it, changing its category and background index, deleting it, and agreeing to or rejecting one
 * item. OutboxTaskInteractorImpl passes each call to OutboxTaskRepository. Only saveTask adds a
 * check of its own first, through checkTask.
 */
package com.jalverio.organizer.outboxtaskflow.domain

import com.jalverio.organizer.tasks.data.response.OutboxTaskCreateData
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

interface OutboxTaskInteractor {

    suspend fun getTask(taskId: Long): OutboxTask

    fun getTaskWithItems(taskIds: OutboxTaskIds): Flow<TaskWithItems<OutboxTask, OutboxTaskItem>>

    suspend fun getOutboxTaskWithItems(taskId: Long): TaskWithItems<OutboxTask, OutboxTaskItem>

    /**
     * Through OutboxTaskInteractorImpl this throws instead of saving when checkTask rejects the
     * task. The result is nullable, so callers must handle a missing OutboxTaskCreateData.
     */
    suspend fun saveTask(
        outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>,
        assigneeId: Long,
        authorId: Long,
        selectedDateTime: ZonedDateTime?
    ): OutboxTaskCreateData?

    fun checkTask(outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>)

    suspend fun updateCategory(taskId: Long, categoryId: Long?)

    suspend fun updateBackgroundIndex(taskId: Long, backgroundIndex: Int)

    suspend fun getTaskBackgroundIndex(taskId: Long): Int

    suspend fun deleteTask(taskIds: OutboxTaskIds)

    suspend fun agreeTaskItem(taskItemPublicId: Long)

    suspend fun rejectTaskItem(taskItemPublicId: Long)
}
