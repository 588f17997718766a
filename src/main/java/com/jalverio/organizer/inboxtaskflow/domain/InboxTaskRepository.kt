/*
 * Data-layer contract behind the interactor: observe a task and its items by task id, and send one
 * item for agreeing.
 */
package com.jalverio.organizer.inboxtaskflow.domain

import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import kotlinx.coroutines.flow.Flow

interface InboxTaskRepository {
  fun getTaskWithItems(taskId: Long): Flow<TaskWithItems<InboxTask, InboxTaskItem>>
  suspend fun sendTaskItemForAgreeing(taskItemId: Long)
}
