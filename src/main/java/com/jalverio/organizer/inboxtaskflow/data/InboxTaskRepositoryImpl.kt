/*
 * Refreshes an inbox task from the server into the local database and exposes the stored copy as a
 * flow, and reports task item status changes to the server. getTaskWithItems fetches through
 * tasksApi, saves through inboxTaskDao, signals inboxTasksChangesChannel, then reads the task back
 * from the dao and emits it, all on ioDispatcher. sendTaskItemForAgreeing posts a status and then
 * signals inboxTaskUpdatesChannel.
 */
package com.jalverio.organizer.inboxtaskflow.data

import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.database.dao.InboxTaskDao
import com.jalverio.organizer.database.mapper.toEntity
import com.jalverio.organizer.database.mapper.toInboxTaskWithItems
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskRepository
import com.jalverio.organizer.tasks.data.TaskNotFoundException
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.request.TaskUpdateStatusRequest
import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InboxTaskRepositoryImpl @Inject constructor(
    @Coroutines.IODispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val inboxTaskDao: InboxTaskDao,
    private val tasksApi: TasksApi,
    private val inboxTasksChangesChannel: InboxTasksChangesChannel,
    private val inboxTaskUpdatesChannel: InboxTaskUpdatesChannel,
) : InboxTaskRepository {

    override fun getTaskWithItems(taskId: Long): Flow<TaskWithItems<InboxTask, InboxTaskItem>> =
        // The locally stored task is emitted even when the network request fails;
        // the failure is rethrown afterwards.
        flow {
            // The stored reporter has no id; the server's is kept for opening the task's chat.
            var reporterId = 0L
            // Errors other than TaskNotFoundException skip the change signal but still reach the
            // emit in finally before propagating.
            try {
                val inboxTaskDto = tasksApi.getInboxTask(taskId)
                // A null server id leaves reporterId at 0, so the emitted reporter id is 0.
                reporterId = inboxTaskDto.reporter.id?.toLong() ?: 0L
                inboxTaskDao.insertInboxTaskWithItems(inboxTaskDto.toEntity())
                // Signalled only after the insert, so listeners that re-read the dao see the new
                // rows.
                inboxTasksChangesChannel.send(Unit)
            } catch (exception: TaskNotFoundException) {
                // A task reported missing still triggers the signal so listeners re-read local
                // data.
                inboxTasksChangesChannel.send(Unit)
                throw exception
            } finally {
                val inboxTaskWithItemsEntity =
                    inboxTaskDao.getInboxTaskWithReporterAndItems(taskId)
                // The id is set on the mapped model after mapping; a failed fetch leaves it at 0.
                emit(inboxTaskWithItemsEntity.toInboxTaskWithItems().also { it.task.reporter.id = reporterId })
            }
        }.flowOn(ioDispatcher)

    override suspend fun sendTaskItemForAgreeing(taskItemId: Long) {
        // The item goes to the reporter as done; the open task screen then reloads it.
        tasksApi.changeTaskItemStatus(taskItemId, TaskUpdateStatusRequest("DONE"))
        // Reached only if the API call returns without throwing.
        inboxTaskUpdatesChannel.send(Unit)
    }
}
