/*
 * Runs the outbox task flow screen: it reads the task's background index through the interactor
 * and sends it to the view state, and ends the flow on back press. A subscription to the
 * background change channel is taken when the presenter is constructed.
 * listenAffairBackgroundChanges reads that subscription and calls updateBackground once per
 * signal. Because the loop suspends until the channel closes, it needs a coroutine of its own.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ReceiveChannel
import moxy.InjectViewState

@PerFlow
@InjectViewState
class OutboxTaskFlowPresenter @Inject constructor(
    private val taskIds: OutboxTaskIds,
    foregroundContext: CoroutineContext,
    private val outboxTaskInteractor: OutboxTaskInteractor,
    backgroundChangeChannel: BackgroundChangeChannel,
    private val flowRouter: FlowRouter
) : BasePresenter<OutboxTaskFlowView>(foregroundContext) {

    private val backgroundChangeReceiveChannel: ReceiveChannel<Unit> = backgroundChangeChannel.openSubscription().connect()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    suspend fun updateBackground() {
        // With localId 0 the lookup is skipped and no initBackground command is sent, so the view
        // keeps whatever background it had.
        if (taskIds.localId != 0L) {
            val backgroundIndex = outboxTaskInteractor.getTaskBackgroundIndex(taskIds.localId)
            viewState.initBackground(backgroundIndex)
        }
    }

    // Reloads the background each time a change is signalled on the channel
    suspend fun listenAffairBackgroundChanges() {
        // The signal's Unit value is ignored, and the loop stops only when the channel is closed
        // or the coroutine is cancelled.
        for (change in backgroundChangeReceiveChannel) {
            updateBackground()
        }
    }

    /**
     * Back press goes to the flow router's finishFlow.
     */
    override fun onBackPressed() {
        flowRouter.finishFlow()
    }
}
