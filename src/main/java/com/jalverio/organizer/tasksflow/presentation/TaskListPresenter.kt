/*
 * Presents a search- and category-filtered task list and a deleted-task list to a Moxy view. Lists
 * come from TasksInteractor flows and are cached in tasks and deletedTasks. Search text and
 * category ids arrive on subscribed channels; they are stored, and the cached lists are
 * re-filtered and pushed to viewState without reloading. Inbox and outbox change channels trigger
 * reloads. All work runs as coroutines in the presenter's scope.
 */
package com.jalverio.organizer.tasksflow.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log

import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.common.presentation.SearchChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import com.jalverio.organizer.tasksflow.domain.TaskForList
import com.jalverio.organizer.tasksflow.domain.TasksInteractor

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
@PerFragment
class TaskListPresenter @Inject constructor(
        foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    searchChannel: SearchChannel,
    categoriesChannel: CategoriesChannel,
    private val tasksInteractor: TasksInteractor,
    private val outboxTaskImageGenerationUseCase: OutboxTaskImageGenerationUseCase,
    private val active: Boolean,
    private val screens: TasksFlowReachableScreens,
    inboxTasksChangesChannel: InboxTasksChangesChannel,
    outboxTasksChangesChannel: OutboxTasksChangesChannel,
    internal val defaultErrorHandler: DefaultErrorHandler
) : BasePresenter<TaskListView>(foregroundContext) {

    /**
     * A launched coroutine that throws is reported through defaultErrorHandler with the current
     * viewState. Errors inside the task flows are handled separately by catch in updateTasks and
     * updateDeletedTasks.
     */
    override val coroutineContext: CoroutineContext =
        foregroundContext + CoroutineExceptionHandler { _, exception -> defaultErrorHandler.proceed(exception, viewState) }

    /**
     * Chooses which list attachView refreshes directly; the posted block in attachView refreshes
     * both while loop is true.
     */
    var isInTrash = false


    private val searchReceiveChannel = searchChannel.openSubscription().connect()
    private val categoriesReceiveChannel = categoriesChannel.openSubscription().connect()

    /**
     * Empty means no title filter; it is set from the search channel and read by both filter
     * methods.
     */
    var searchText = ""
    /**
     * An empty set turns the category filter off.
     */
    private var categories = setOf<Long>()

    /**
     * Holds the last lists collected from the interactor, so search and category changes re-filter
     * without reloading.
     */
    private var tasks = listOf<TaskForList>()
    var deletedTasks = listOf<TaskForList>()

    private val inboxTasksChangesReceiveChannel = inboxTasksChangesChannel.openSubscription().connect()
    private val outboxTasksChangesReceiveChannel =
            outboxTasksChangesChannel.openSubscription().connect()

    /**
     * listenTasksChanges is guarded, so the later call from attachView starts no duplicate
     * listeners.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listenSearchChannel()
        listenCategoriesChannel()

        listenTasksChanges()
    }

    override fun attachView(view: TaskListView) {
        super.attachView(view)
        // Once the view is attached, refresh both lists (unless destroyed) and listen for task changes
        Handler().post {
            // Runs after the current main-thread message, so after the direct refresh below has
            // been launched.
            launch {
                if (loop) {
                    requireDeletedTaskUpdates()
                    requireTaskUpdates()
                }
                listenTasksChanges()
            }
        }
       if (isInTrash) {
            requireDeletedTaskUpdates()
        } else {
            requireTaskUpdates()
        }
    }

    override fun onBackPressed() {}
    override fun onDestroy() {
        loop = false
        super.onDestroy()
    }
    fun requireDeletedTaskUpdates() {
        launch { updateDeletedTasks() }
    }

     fun requireTaskUpdates() {
        launch { updateTasks() }
    }

    /**
     * Each emitted list replaces tasks and is re-filtered. A flow error goes to
     * defaultErrorHandler and ends collection. The function returns only when the flow completes.
     */
    internal suspend fun updateTasks() {
       tasksInteractor.getTasks(active)
            .catch { defaultErrorHandler.proceed(it, viewState) }
            .collect {
                tasks = it
                filterTasks()
            }
    }

    internal suspend fun updateDeletedTasks() {
        tasksInteractor.getDeletedTasks()
            .catch { defaultErrorHandler.proceed(it, viewState) }
            .collect {
                deletedTasks = it
                filterDeletedTasks()
            }
    }

    private fun filterTasks() {
        val list = if (searchText.isEmpty()) {
            tasks
        } else {
            // Case-insensitive substring match: the search "buy" keeps "Buy milk" and "BUYING".
            tasks.filter { it: TaskForList -> it.title.contains(searchText, true) }
        }
        // The category filter keeps tasks of the selected categories; id 0 stands for no category.
        viewState.showTasks(list.filter { categories.isEmpty() || (it.categoryId ?: 0L) in categories })
    }

    private fun filterDeletedTasks() {
        val list = if (searchText.isEmpty()) {
            deletedTasks
        } else {
            deletedTasks.filter { it: TaskForList -> it.title.contains(searchText, true) }
        }
        // Deleted tasks get only the title filter, never the category filter.
        viewState.showDeletedTasks(list)
    }

    private fun listenSearchChannel() = launch {
        for (text in searchReceiveChannel) {
            searchText = text
            // Both lists are re-filtered with the new text, so trash and active views stay
            // consistent.
            filterTasks()
            filterDeletedTasks()

        }
    }

    private fun listenCategoriesChannel() = launch {
        for (categoryIds in categoriesReceiveChannel) {
            categories = categoryIds
            // Only the active list is re-filtered, because deleted tasks ignore categories.
            filterTasks()
        }
    }

    /**
     * Cleared in onDestroy, so a block posted by attachView that runs afterwards skips its list
     * refresh.
     */
    var loop = true

    private var listeningTasksChanges = false

    fun listenTasksChanges() {
        if (listeningTasksChanges) return
        // Set before launching, so repeated calls start each listener only once.
        listeningTasksChanges = true
        launch {
            for (_unit in outboxTasksChangesReceiveChannel) {
                // Each outbox change reloads both lists in sequence. The next change is read only
                // after both reloads return.
                updateDeletedTasks()
                updateTasks()
            }
        }
        launch {
            for (_unit in inboxTasksChangesReceiveChannel) {

                // Inbox changes reload only the active list.
                updateTasks()
            }
        }

    }

    val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
        }
    }

    fun onTaskClick(taskForList: TaskForList) {
        Log.d("onTaskCLick", "taskForList: ${taskForList}")
        // chatFlow gets the public id, the user id (0 when null) and the task id. A null publicId
        // makes !! throw a NullPointerException.
        flowRouter.startFlow(
                screens.chatFlow(
                        taskForList.publicId!!,
                        (taskForList.user.id?.toInt() ?: 0).toLong(),
                        taskForList.id
                )
        )

    }

}
