/*
 * Data-layer contract behind TasksInteractorImpl, which forwards every interactor call here with
 * the same arguments and return types.
 */
package com.jalverio.organizer.tasksflow.domain

import kotlinx.coroutines.flow.Flow

interface TasksRepository {

    fun getTasks(active: Boolean): Flow<List<TaskForList>>
    fun getDeletedTasks(): Flow<List<TaskForList>>

    suspend fun restoreDeletedTask(id: Long, status: String?)
    suspend fun deleteOutboxTask(id: Long)
}
