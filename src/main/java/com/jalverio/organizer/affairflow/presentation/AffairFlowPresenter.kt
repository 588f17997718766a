/*
 * Keeps the flow's background in step with the stored affair. On first attach it reads the
 * affair's background index and pushes it to the view. It then re-reads the index each time the
 * background change subscription emits.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel
import com.jalverio.organizer.affairflow.domain.AffairInteractor
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import moxy.InjectViewState

@PerFlow
@InjectViewState
class AffairFlowPresenter @Inject constructor(
    private val affairId: Long,
    foregroundContext: CoroutineContext,
    private val affairInteractor: AffairInteractor,
    affairBackgroundChangeChannel: AffairBackgroundChangeChannel
) : BasePresenter<AffairFlowView>(foregroundContext) {

    /**
     * The subscription is opened when the presenter is constructed, before any view attaches.
     */
    private val affairBackgroundChangeReceiveChannel: ReceiveChannel<Unit> =
        affairBackgroundChangeChannel.openSubscription().connect()

    override fun onBackPressed() {}

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With an affairId of zero nothing is launched, so the view never receives initBackground.
        if (affairId != 0L) {
            launch {
                // The initial read runs first because the loop below reacts only to change signals
                // and suspends until the channel is closed.
                updateBackground()
                listenAffairBackgroundChanges()
            }
        }
    }

    private suspend fun updateBackground() {
        val backgroundIndex = affairInteractor.getAffairBackgroundIndex(affairId)
        viewState.initBackground(backgroundIndex)
    }

    private suspend fun listenAffairBackgroundChanges() {
        for (change in affairBackgroundChangeReceiveChannel) {
            updateBackground()
        }
    }
}
