/*
 * Implements the interactor by passing both calls unchanged to the injected repository. The
 * returned flow and any exception from sending therefore come straight from the repository.
 */
package com.jalverio.organizer.inboxtaskflow.domain

import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class InboxTaskInteractorImpl @Inject constructor(
  private val inboxTaskRepository: InboxTaskRepository
) : InboxTaskInteractor {
  override fun getTaskWithItems(taskId: Long): Flow<TaskWithItems<InboxTask, InboxTaskItem>> =
    inboxTaskRepository.getTaskWithItems(taskId)

  override suspend fun sendTaskItemForAgreeing(taskItemId: Long) {
    inboxTaskRepository.sendTaskItemForAgreeing(taskItemId)
  }
}
