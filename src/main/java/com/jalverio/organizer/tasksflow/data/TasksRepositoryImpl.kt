/*
 * Builds the task-list rows for the screen from the remote task API. getTasks and getDeletedTasks
 * each fetch outbox tasks, where the row's user is the assignee, and inbox tasks, where it is the
 * reporter. They keep tasks by status and, for active tasks, by postpone date, then count
 * checklist items per task. Both emit one list sorted by creation date, built on the injected IO
 * dispatcher. deleteOutboxTask and restoreDeletedTask pass their arguments straight to the API.
 */
package com.jalverio.organizer.tasksflow.data

import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.common.isInFuture
import com.jalverio.organizer.database.dao.InboxTaskDao
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.database.dao.UserDao
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.request.TaskUpdateStatusRequest
import com.jalverio.organizer.tasksflow.domain.TaskForList
import com.jalverio.organizer.tasksflow.domain.TasksRepository
import com.jalverio.organizer.tasksflow.domain.TypeUser

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Hilt/Dagger constructor injection supplies every dependency; ioDispatcher is the only one used
 * for threading, through flowOn on both list flows.
 */
class TasksRepositoryImpl @Inject constructor(
    @Coroutines.IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val tasksApi: TasksApi,
    private val userDao: UserDao,
    private val inboxTaskDao: InboxTaskDao,
    private val outboxTaskDao: OutboxTaskDao,
    private val outboxTasksChangesChannel: OutboxTasksChangesChannel
) : TasksRepository {

    /**
     * The flow is cold, so each collection calls both API endpoints again; it emits exactly one
     * list and then completes. With active true only ACTIVE tasks pass, and with active false only
     * ENDING tasks pass.
     */
    override fun getTasks(active: Boolean): Flow<List<TaskForList>> = flow {
        // Rows from both endpoints go into this one list so that a single sort can merge them
        // before emitting.
        val tasks = arrayListOf<TaskForList>()

        tasksApi.getOutboxTasks()
            .withIndex()
            .filter { dataIndexed ->
                val data = dataIndexed.value
                val status = data.status
                val date = data.postpone_untill

                when {
                    // Postponed active tasks show up only once the postpone date is no longer in the future
                    active && status == "ACTIVE" -> {
                        // A null postpone date, or a null anywhere in this safe-call chain, falls
                        // back to true, so the task is shown.
                        date?.toInstant()?.isInFuture()?.not() ?: true
                    }
                    // ENDING tasks are ignored postpone dates entirely, and every other status,
                    // DELETED included, falls through to false.
                    !active && status == "ENDING" -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            .forEach { dataIndexed ->
                val data = dataIndexed.value
                // withIndex runs before filter, so this is the task's 1-based position in the
                // unfiltered API list. For example, if items 0 and 2 survive, the rows get ids 1
                // and 3. The inbox loop numbers from 1 as well, so an outbox row and an inbox row
                // can carry the same id.
                val index = dataIndexed.index + 1

                var fullTasks = 0
                var completedTasks = 0
                // Given items DONE, AGREED and one with any other status, fullTasks is 3 and
                // completedTasks is 2, because AGREED also counts as complete.
                data.task_items.forEach {
                    if (it.status == "DONE" || it.status == "AGREED") {
                        completedTasks += 1
                    }
                    fullTasks += 1
                }
                // Only AGREED counts here, so confirmedTasks never exceeds completedTasks, which
                // never exceeds fullTasks.
                var confirmedTasks = 0
                data.task_items.forEach {
                    if (it.status == "AGREED") {
                        confirmedTasks += 1
                    }
                }

                // categoryId comes from the local outbox table, looked up by the task's public id
                // once per kept task. It is null when no local record exists, and inbox rows never
                // set it.
                tasks += TaskForList(
                    id = index.toLong(),
                    publicId = data.id,
                    user = data.assignee,
                    typeUser = TypeUser.ASSIGNEE,
                    title = data.title,
                    hasNewMessages = data.hasNewMessages ?: false,
                    numOfItems = fullTasks,
                    numOfCompleteItems = completedTasks,
                    numOfAgreedItems = confirmedTasks,
                    date = data.created_at,
                    number = data.number,
                    categoryId = outboxTaskDao.getOutboxTaskFor(data.id)?.categoryId
                )
            }

        tasksApi.getInboxTasks()
            .withIndex()
            .filter { dataIndexed ->
                val data = dataIndexed.value
                val status = data.status
                val date = data.postpone_untill

                // Inbox tasks without a reporter are dropped before the status check, which is
                // what keeps the reporter!! below from throwing.
                if (data.reporter == null) {
                    return@filter false
                }
                when {
                    active && status == "ACTIVE" -> {
                        date?.toInstant()?.isInFuture()?.not() ?: true
                    }
                    !active && status == "ENDING" -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            .forEach { dataIndexed ->
                val data = dataIndexed.value
                val index = dataIndexed.index + 1

                var fullTasks = 0
                var completedTasks = 0
                data.task_items.forEach {
                    if (it.status == "DONE" || it.status == "AGREED") {
                        completedTasks += 1
                    }
                    fullTasks += 1
                }
                var confirmedTasks = 0
                data.task_items.forEach {
                    if (it.status == "AGREED") {
                        confirmedTasks += 1
                    }
                }

                // Inbox rows are shown from the reporter's side and leave categoryId at its
                // default.
                tasks += TaskForList(
                    id = index.toLong(),
                    publicId = data.id,
                    user = data.reporter!!,
                    typeUser = TypeUser.REPORTER,
                    title = data.title,
                    hasNewMessages = data.hasNewMessages ?: false,
                    numOfItems = fullTasks,
                    numOfCompleteItems = completedTasks,
                    numOfAgreedItems = confirmedTasks,
                    date = data.created_at,
                    number = data.number
                )
            }

        // Sorting by date interleaves outbox and inbox rows, so the list position no longer
        // matches the id assigned above.
        emit(tasks.sortedBy { it.date })
    }.flowOn(ioDispatcher)

    /**
     * Keeps only DELETED tasks, without any postpone-date check. Unlike getTasks, these rows also
     * carry the raw task_items list.
     */
    override fun getDeletedTasks(): Flow<List<TaskForList>> = flow {
        val tasks = arrayListOf<TaskForList>()

        tasksApi.getOutboxTasks()
            .withIndex()
            .filter { it.value.status == "DELETED" }
            .forEach { dataIndexed ->
                val data = dataIndexed.value
                // As in getTasks, the id is the 1-based position in the unfiltered API list.
                val index = dataIndexed.index + 1

                var fullTasks = 0
                var completedTasks = 0
                data.task_items.forEach {
                    if (it.status == "DONE" || it.status == "AGREED") {
                        completedTasks += 1
                    }
                    fullTasks += 1
                }
                var confirmedTasks = 0
                data.task_items.forEach {
                    if (it.status == "AGREED") {
                        confirmedTasks += 1
                    }
                }

                tasks += TaskForList(
                    id = index.toLong(),
                    publicId = data.id,
                    user = data.assignee,
                    typeUser = TypeUser.ASSIGNEE,
                    title = data.title,
                    hasNewMessages = data.hasNewMessages ?: false,
                    numOfItems = fullTasks,
                    numOfCompleteItems = completedTasks,
                    numOfAgreedItems = confirmedTasks,
                    date = data.created_at,
                    items = data.task_items,
                    number = data.number
                )
            }

        tasksApi.getInboxTasks()
            .withIndex()
            .filter { it.value.status == "DELETED" }
            .forEach { dataIndexed ->
                val data = dataIndexed.value
                val index = dataIndexed.index + 1

                // Here the reporter check runs after the status filter. return@forEach skips only
                // this task and does not end the loop.
                if (data.reporter == null) {
                    return@forEach
                }
                var fullTasks = 0
                var completedTasks = 0
                data.task_items.forEach {
                    if (it.status == "DONE" || it.status == "AGREED") {
                        completedTasks += 1
                    }
                    fullTasks += 1
                }
                var confirmedTasks = 0
                data.task_items.forEach {
                    if (it.status == "AGREED") {
                        confirmedTasks += 1
                    }
                }

                tasks += TaskForList(
                    id = index.toLong(),
                    publicId = data.id,
                    user = data.reporter!!,
                    typeUser = TypeUser.REPORTER,
                    title = data.title,
                    hasNewMessages = data.hasNewMessages ?: false,
                    numOfItems = fullTasks,
                    numOfCompleteItems = completedTasks,
                    numOfAgreedItems = confirmedTasks,
                    date = data.created_at,
                    items = data.task_items,
                    number = data.number
                )
            }

        // Emits once with outbox and inbox deleted tasks merged by creation date.
        emit(tasks.sortedBy { it.date })
    }.flowOn(ioDispatcher)

    /**
     * Only the remote call is made; the local outbox table is not touched here.
     */
    override suspend fun deleteOutboxTask(id: Long) {
        tasksApi.deleteTask(id)
    }

    override suspend fun restoreDeletedTask(id: Long, status: String?) {
        // status must be non-null: a null throws NullPointerException before any request is sent.
        tasksApi.updateTaskStatus(id, taskUpdateStatusRequest = TaskUpdateStatusRequest(status!!))
    }
}
