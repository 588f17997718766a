/*
 * Domain entry point for observing task lists as flows and for restoring deleted tasks or deleting
 * outbox tasks.
 */
package com.jalverio.organizer.tasksflow.domain

import kotlinx.coroutines.flow.Flow

interface TasksInteractor {

    fun getTasks(active: Boolean): Flow<List<TaskForList>>
    fun getDeletedTasks(): Flow<List<TaskForList>>

    suspend fun restoreDeletedTask(id: Long, status: String?)
    suspend fun deleteOutboxTask(id: Long)
}
