/*
 * Drives the inbox task screen. On first view attach it loads the task with its items and shows
 * it, then reloads on every notification from the update channel. Coroutines run in the presenter
 * scope, whose exception handler shares handleError with the flow's catch. As a result, a missing
 * task closes the screen and other failures go to the default error handler.
 */
package com.jalverio.organizer.inboxtaskflow.presentation

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskInteractor
import com.jalverio.organizer.tasks.data.TaskNotFoundException
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@PerFlow
@InjectViewState
class InboxTaskPresenter @Inject constructor(
    private val taskId: Long,
    foregroundContext: CoroutineContext,
    private val router: Router,
    private val inboxTaskInteractor: InboxTaskInteractor,
    private val defaultErrorHandler: DefaultErrorHandler,
    inboxTaskUpdatesChannel: InboxTaskUpdatesChannel,
    private val screens: InboxTaskFlowReachableScreens
) : BasePresenter<InboxTaskView>(foregroundContext) {

    /**
     * Uncaught failures from any launch here, such as sendTaskItemForAgreeing, end up in
     * handleError.
     */
    override val coroutineContext = foregroundContext + CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    /**
     * Opened when the presenter is built, before any view attaches, but read only after the
     * initial load finishes.
     */
    private val inboxTaskUpdatesReceiveChannel = inboxTaskUpdatesChannel.openSubscription().connect()

    /**
     * The last task shown; its reporter is the companion of the task's chat.
     */
    private var task: InboxTask? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        launch {
            viewState.showLoading(true)
            initTask()
            viewState.showLoading(false)

            // The for-loop over the channel suspends until the channel closes, so this call must
            // stay last in the coroutine.
            listenTaskUpdates()
        }
    }

    internal suspend fun initTask() {
        // The flow's errors are caught and not rethrown, so initTask returns normally and the
        // loading indicator below is still hidden.
        inboxTaskInteractor.getTaskWithItems(taskId)
            .catch { handleError(it) }
            .collect { inboxTaskWithItems ->
                task = inboxTaskWithItems.task
                // The task is stored before it is shown so that onChatClick uses the same reporter
                // the view displays.
                viewState.showTask(inboxTaskWithItems)
            }
    }

    internal fun handleError(throwable: Throwable) {
        when (throwable) {
            is TaskNotFoundException -> {
                router.exit()
            }
            else -> {
                defaultErrorHandler.proceed(throwable, viewState)
            }
        }
    }

    // Reloads the task every time an update notification arrives
    internal suspend fun listenTaskUpdates() {
        for (update in inboxTaskUpdatesReceiveChannel) {
            initTask()
        }
    }

    fun onChatClick() {
        // Before the first load completes task is null, and the click does nothing.
        task?.let { router.navigateTo(screens.chatFlow(taskId, it.reporter.id)) }
    }

    fun onSendClick(taskItemId: Long) {
        launch {
            inboxTaskInteractor.sendTaskItemForAgreeing(taskItemId)
        }
    }

    fun onItemDoneClick(taskItemId: Long) {
        // Only asks the view; the command's strategy makes the dialog appear at most once.
        viewState.showDoneDialog(taskItemId)
    }

    fun onItemChatClick(taskItem: InboxTaskItem) {
        onChatClick()
    }

    override fun onBackPressed() {
        router.exit()
    }
}
