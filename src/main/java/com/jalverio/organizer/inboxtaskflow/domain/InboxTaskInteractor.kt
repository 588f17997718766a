/*
 * Contract the flow uses: a stream of one task with its items, and a suspending call that sends an
 * item for agreeing.
 */
package com.jalverio.organizer.inboxtaskflow.domain

import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import kotlinx.coroutines.flow.Flow

interface InboxTaskInteractor {
    fun getTaskWithItems(taskId: Long): Flow<TaskWithItems<InboxTask, InboxTaskItem>>
    suspend fun sendTaskItemForAgreeing(taskItemId: Long)
}
