/*
 * Contract for rendering an outbox task into a File, either by its id or from an already loaded
 * task with its items.
 */
package com.jalverio.organizer.tasks.domain

import java.io.File

interface OutboxTaskImageGenerationUseCase {
    val profileId: Long

    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun execute(taskId: Long): File
    suspend fun executeNew(taskId: TaskWithItems<OutboxTask, OutboxTaskItem>): File
}
