/*
 * Implements TasksInteractor by forwarding each call unchanged to the injected TasksRepository, so
 * the flows returned are the repository's own and any filtering by the active flag, ordering or
 * errors come from there.
 */
package com.jalverio.organizer.tasksflow.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TasksInteractorImpl @Inject constructor(
    private val tasksRepository: TasksRepository
) : TasksInteractor {

    override fun getTasks(active: Boolean): Flow<List<TaskForList>> {
        return tasksRepository.getTasks(active)
    }

    override fun getDeletedTasks(): Flow<List<TaskForList>> {
        return tasksRepository.getDeletedTasks()
    }

    override suspend fun restoreDeletedTask(id: Long, status: String?) {
        tasksRepository.restoreDeletedTask(id, status)
    }

    override suspend fun deleteOutboxTask(id: Long) {
        tasksRepository.deleteOutboxTask(id)
    }
}
