/*
 * Gives the app one access point for outbox tasks, joining the remote tasks API, the local task
 * and user tables, and three change channels. Reads go through getTaskWithItems, which picks a
 * source by local id: a task not stored yet is fetched from the server and inserted, while a
 * stored task is refreshed from the server and then emitted from the database. Server writes go
 * through saveTask, deleteTask and the item status calls, and category and background changes
 * touch only local rows. Each write then sends Unit on the channels that observers listen to. The
 * OutboxTaskIds object passed in is changed in place once a local id is known, so later calls skip
 * the lookup.
 */
package com.jalverio.organizer.outboxtaskflow.data

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel
import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.database.dao.UserDao
import com.jalverio.organizer.database.mapper.toEntity
import com.jalverio.organizer.database.mapper.toOutboxTaskWithItems
import com.jalverio.organizer.database.model.OutboxTaskWithItems
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskRepository
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.request.TaskCreateRequest
import com.jalverio.organizer.tasks.data.request.TaskItemCreateRequest
import com.jalverio.organizer.tasks.data.request.TaskItemStatusChangeRequest
import com.jalverio.organizer.tasks.data.request.TaskUpdateRequest
import com.jalverio.organizer.tasks.data.request.TaskUpdateStatusRequest
import com.jalverio.organizer.tasks.data.response.OutboxTaskData
import com.jalverio.organizer.tasks.data.response.TaskItemData
import com.jalverio.organizer.tasks.data.response.OutboxTaskCreateData
import com.jalverio.organizer.tasks.data.response.toOutboxTask
import com.jalverio.organizer.tasks.data.response.toOutboxTaskWithItems
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

/** Server item statuses, in the order of their TaskItemStatus codes. */
private val ITEM_STATUSES = listOf<String?>("CREATED", "READ", "DONE", "AGREED", "REJECTED")

class OutboxTaskRepositoryImpl @Inject constructor(
    @Coroutines.IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val assigneeDao: UserDao,
    private val outboxTaskDao: OutboxTaskDao,
    private val tasksApi: TasksApi,
    private val outboxTasksChangesChannel: OutboxTasksChangesChannel,
    private val outboxTaskUpdatesChannel: OutboxTaskUpdatesChannel,
    private val backgroundChangeChannel: BackgroundChangeChannel
) : OutboxTaskRepository {
    override suspend fun getTask(taskId: Long): OutboxTask = tasksApi.getOutboxTask(taskId).toOutboxTask()

    override suspend fun getOutboxTaskWithItems(taskId: Long): TaskWithItems<OutboxTask, OutboxTaskItem> = tasksApi.getOutboxTask(taskId).toOutboxTaskWithItems()

    // The flow emits a single value and runs on the IO dispatcher. A local id of 0 means no stored
    // copy exists. Any failure reaches the collector.
    override fun getTaskWithItems(taskIds: OutboxTaskIds): Flow<TaskWithItems<OutboxTask, OutboxTaskItem>> = flow {
        val taskLocalId = getTaskLocalId(taskIds)
        if (taskLocalId == 0L) getOutboxTaskFromApiAndInsert(taskIds)
        else getOutboxTaskFromDb(taskLocalId)
    }.flowOn(ioDispatcher)

    // A nonzero localId is used as it is. Otherwise the task is looked up by publicId and the id
    // found is written back into taskIds. For example, localId 0 and a publicId with no stored row
    // returns 0, which sends getTaskWithItems to the server path.
    private suspend fun getTaskLocalId(taskIds: OutboxTaskIds): Long {
        if (taskIds.localId != 0L) return taskIds.localId
        val localId = outboxTaskDao.getOutboxTaskIdBy(taskIds.publicId)
        localId?.let { taskIds.localId = it }
        return localId ?: 0
    }

    // The generated local id is stored in taskIds before the read-back, so the joined row with its
    // assignee is read by that id. The emitted assignee then gets the server's assignee id, or 0
    // when the server sends none.
    private suspend fun FlowCollector<TaskWithItems<OutboxTask, OutboxTaskItem>>.getOutboxTaskFromApiAndInsert(
        taskIds: OutboxTaskIds
    ) {
        val task = tasksApi.getOutboxTask(taskIds.publicId).withPreviewItems()
        assigneeDao.insertUser(task.assignee.toEntity())
        val outboxTaskWithItems = outboxTaskDao.insertOutboxTaskWithItems(task.toEntity())
        taskIds.localId = outboxTaskWithItems.task.id
        val taskWithAssignee = outboxTaskDao.getOutboxTaskWithAssigneeAndItems(taskIds.localId)
        emit(taskWithAssignee.toOutboxTaskWithItems().also { it.task.assignee?.id = task.assignee.id?.toLong() ?: 0L })
    }

    private suspend fun FlowCollector<TaskWithItems<OutboxTask, OutboxTaskItem>>.getOutboxTaskFromDb(taskLocalId: Long) {
        // The stored task is refreshed from the server first. The stored copy is emitted even
        // when the refresh fails; the failure is rethrown afterwards.
        var assigneeId = 0L
        try {
            // If the refresh throws, assigneeId stays 0, so the stored copy is emitted with
            // assignee id 0 before the exception continues.
            assigneeId = syncOutboxTask(outboxTaskDao.getOutboxTaskWithItems(taskLocalId))
        } finally {
            emit(outboxTaskDao.getOutboxTaskWithAssigneeAndItems(taskLocalId).toOutboxTaskWithItems()
                .also { it.task.assignee?.id = assigneeId })
        }
    }

    /**
     * Returns the assignee's server id, which the stored user does not keep.
     */
    private suspend fun syncOutboxTask(task: OutboxTaskWithItems): Long {
        // The stored row must have a public id. Otherwise this throws, and the caller still emits
        // the stored copy as described above.
        val publicId = task.task.publicId!!
        val taskWithAssignee = tasksApi.getOutboxTask(publicId).withPreviewItems()
        assigneeDao.insertUser(taskWithAssignee.assignee.toEntity())
        outboxTaskDao.insertOutboxTaskWithItems(taskWithAssignee.toEntity(task))
        return taskWithAssignee.assignee.id?.toLong() ?: 0L
    }

    // A null publicId means the task is not on the server yet, so it is created. Otherwise it is
    // updated and the result is null. Because createTask catches its own errors, a null result
    // also covers a failed create. The finally block sends both signals whether the call succeeded
    // or threw.
    override suspend fun saveTask(
        outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>,
        assigneeId: Long,
        authorId: Long,
        selectedDateTime: ZonedDateTime?
    ): OutboxTaskCreateData? {
        try {
            if (outboxTaskWithItems.task.publicId == null) {
                val newTask =
                    createTask(outboxTaskWithItems, assigneeId, authorId, selectedDateTime)
                return newTask
            } else updateTask(outboxTaskWithItems, selectedDateTime)
        }
        finally {
            outboxTaskUpdatesChannel.send(Unit)
            outboxTasksChangesChannel.send(Unit)
        }
        return null
    }

    private suspend fun createTask(
        outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>,
        assigneeId: Long,
        authorId: Long,
        selectedDateTime: ZonedDateTime?
    ): OutboxTaskCreateData? {
        return try {
            // Choosing a date makes the status WAITING, and the date is sent as a UTC instant
            // string. Without a date, the status is CREATED and the date is null.
            val newTask = tasksApi.createTask(
                TaskCreateRequest(
                    assigneeId,
                    outboxTaskWithItems.task.title,
                    authorId,
                    if (selectedDateTime != null) "WAITING" else "CREATED",
                    selectedDateTime?.format(DateTimeFormatter.ISO_INSTANT)
                )
            )
            // Each item is a separate request that refers to the id the server gave the new task.
            for (taskItem: OutboxTaskItem in outboxTaskWithItems.items) {
                tasksApi.createTaskItems(
                    TaskItemCreateRequest(
                        taskItem.text,
                        task = newTask.id
                    )
                )
            }
            newTask
        } catch (e: Exception) {
            // Any failure, including one partway through the item requests, is printed and turned
            // into null.
            e.printStackTrace()
            null
        }
    }

    // The title and status go first, and the status becomes WAITING only when a date is chosen.
    // Then the server's current item list is read, before any item is created, so it holds only
    // items that already existed.
    private suspend fun updateTask(task: TaskWithItems<OutboxTask, OutboxTaskItem>, selectedDateTime: ZonedDateTime?) {
        tasksApi.updateTask(
            task.task.publicId!!,
            TaskUpdateRequest(
                task.task.title,
                if (selectedDateTime != null) "WAITING" else task.task.status,
                selectedDateTime?.format(DateTimeFormatter.ISO_INSTANT)
            )
        )
        val oldTask = tasksApi.getOutboxTaskWithItems(task.task.publicId!!).toOutboxTaskWithItems()

        task.items.forEach {
            // Items without a public id are new and get created. Items that have one get their
            // text sent through updateItem.
            if (it.publicId == null) {
                tasksApi.createTaskItems(
                    TaskItemCreateRequest(
                        it.text,
                        task = task.task.publicId!!
                    )
                )
            } else {
                tasksApi.updateItem(it.publicId!!, TaskItemStatusChangeRequest(it.text))
            }
        }
        // Items that exist on the server but no longer locally are deleted
        oldTask.items.forEach {
            // A count of 0 means no local item has this public id. For example, server items 5, 6
            // and 7 against local items 5, 7 and one new item delete only 6. The new item is
            // missing from oldTask, so it is never deleted.
            if (task.items.count { localTask -> localTask.publicId == it.publicId } == 0) tasksApi.deleteTaskItem(
                it.publicId!!
            )
        }
    }

    override suspend fun updateCategory(taskId: Long, categoryId: Long?) {
        // Only the local row changes, and observers of the task list are signalled.
        outboxTaskDao.updateOutboxTaskCategory(taskId, categoryId)
        outboxTasksChangesChannel.send(Unit)
    }

    override suspend fun updateBackgroundIndex(taskId: Long, backgroundIndex: Int) {
        // Only the local row changes, and the signal goes to the background channel, not the task
        // channels.
        outboxTaskDao.updateOutboxTaskBackgroundIndex(taskId, backgroundIndex)
        backgroundChangeChannel.send(Unit)
    }

    override suspend fun getTaskBackgroundIndex(taskId: Long): Int {
        return outboxTaskDao.getOutboxTaskBackgroundIndex(taskId)
    }

    override suspend fun deleteTask(taskIds: OutboxTaskIds) {
        // A publicId of 0 means the task was never sent to the server, so only the local row is
        // deleted, by the localId as given.
        if (taskIds.publicId != 0L) tasksApi.deleteTask(taskIds.publicId)
        outboxTaskDao.deleteTask(taskIds.localId)
        outboxTasksChangesChannel.send(Unit)
    }

    override suspend fun agreeTaskItem(taskItemPublicId: Long) {
        // Only the server status changes here. The signals let observers reload the task from the
        // server.
        tasksApi.changeTaskItemStatus(taskItemPublicId, TaskUpdateStatusRequest("AGREED"))
        outboxTaskUpdatesChannel.send(Unit)
        outboxTasksChangesChannel.send(Unit)
    }

    override suspend fun rejectTaskItem(taskItemPublicId: Long) {
        tasksApi.changeTaskItemStatus(taskItemPublicId, TaskUpdateStatusRequest("REJECTED"))
        outboxTaskUpdatesChannel.send(Unit)
        outboxTasksChangesChannel.send(Unit)
    }

    /**
     * items is transient in OutboxTaskData: the server's task_items arrive as previewItems, with
     * their status as a string, which becomes its TaskItemStatus code here (0 when unknown).
     */
    private fun OutboxTaskData.withPreviewItems() = apply {
        // A status maps to its index in ITEM_STATUSES: "DONE" gives 2, while null or an unlisted
        // string gives -1, which becomes 0. A missing hasNewMessages becomes false.
        items = previewItems.map {
            TaskItemData(it.id, it.text, it.hasNewMessages ?: false, ITEM_STATUSES.indexOf(it.status).coerceAtLeast(0), it.doneDate)
        }
    }
}
