/*
 * Drives the outbox task screen. On first attach it loads the task with its items through
 * OutboxTaskInteractor, then reloads it on each update signal. The last loaded task is kept so
 * that chat clicks can read its assignee. Agree and reject go through a view dialog before
 * reaching the interactor.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowScreens
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import moxy.InjectViewState

@PerFragment
@InjectViewState
class OutboxTaskPresenter @Inject constructor(
    private val taskIds: OutboxTaskIds,
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val outboxTaskInteractor: OutboxTaskInteractor,
    outboxTaskUpdatesChannel: OutboxTaskUpdatesChannel,
    internal val defaultErrorHandler: DefaultErrorHandler,
    private val screens: OutboxTaskFlowReachableScreens
) : BasePresenter<OutboxTaskView>(foregroundContext) {
    /**
     * Adding the handler means failures in any launch here, such as agree or reject calls, reach
     * defaultErrorHandler.
     */
    override val coroutineContext: CoroutineContext =
        foregroundContext + OutboxTaskPresenterExceptionHandler(this)

    /**
     * Opened during construction and read only by listenTaskUpdates.
     */
    private val outboxTaskUpdatesReceiveChannel = outboxTaskUpdatesChannel.openSubscription().connect()

    /**
     * The last task shown; its assignee is the companion of the task's chat.
     */
    private var task: OutboxTask? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        launch {
            viewState.showLoading(true)

            // initTask suspends until the task flow completes or fails, so loading is hidden only
            // after that. The update loop comes last because it keeps running while updates
            // arrive.
            initTask()

            viewState.showLoading(false)

            listenTaskUpdates()
        }
    }

    internal suspend fun initTask() {
        // A flow error goes to defaultErrorHandler and ends collection without rethrowing, so
        // loading is still hidden.
        outboxTaskInteractor.getTaskWithItems(taskIds)
            .catch { defaultErrorHandler.proceed(it, viewState) }
            .collect {
                task = it.task
                viewState.showTask(it)
            }
    }

    // reloads the task on every update signal
    internal suspend fun listenTaskUpdates() {
        // Each received element triggers a full reload, and its content is not read.
        for (msg in outboxTaskUpdatesReceiveChannel) {
            initTask()
        }
    }

    fun onEditClick() {
        flowRouter.navigateTo(
            OutboxTaskFlowScreens.OutboxTaskEdit(
                true
            )
        )
    }

    fun onSettingsClick() {
        flowRouter.navigateTo(OutboxTaskFlowScreens.OutboxTaskSettings)
    }

    // handle user clicks
    fun onChatClick() {
        // Does nothing until a task has loaded. A task without an assignee opens the chat with id
        // 0.
        task?.let { flowRouter.startFlow(screens.chatFlow(taskIds.publicId, it.assignee?.id ?: 0L)) }
    }

    fun onItemChatClick(taskItem: OutboxTaskItem) {
        // Opens the same task-level chat whatever item was clicked.
        onChatClick()
    }

    fun onItemAgreeClick(taskItemPublicId: Long) {
        viewState.showAgreeDialog(taskItemPublicId)
    }

    fun onItemRejectClick(taskItemPublicId: Long) {
        viewState.showRejectDialog(taskItemPublicId)
    }

    fun onAgreeClick(taskItemPublicId: Long) {
        launch {
            outboxTaskInteractor.agreeTaskItem(taskItemPublicId)
        }
    }

    fun onRejectClick(taskItemPublicId: Long) {
        launch {
            outboxTaskInteractor.rejectTaskItem(taskItemPublicId)
        }
    }

    override fun onBackPressed() {
        flowRouter.exit()
    }
}
