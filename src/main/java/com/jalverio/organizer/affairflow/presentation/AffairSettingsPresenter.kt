/*
 * Drives the affair settings screen: it loads one affair by id, shows its category, background and
 * reminder, and writes the user's choices back through AffairInteractor. On first attach a single
 * coroutine loads the affair, then its category, background and reminder, and then stays suspended
 * reading reminder-change signals. The cached affair and affairReminder fields are the state that
 * the click handlers read. Handlers that read affair need that first load to have finished,
 * because affair is lateinit.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairflow.domain.AffairInteractor
import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.affairs.domain.AffairReminder
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
@PerFragment
class AffairSettingsPresenter @Inject constructor(
    private val affairId: Long,
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val affairInteractor: AffairInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val screens: AffairFlowReachableScreens,
    private val deleteReminderUseCase: DeleteReminderUseCase,
    affairReminderChangesChannel: AffairReminderChangesChannel,
    private val affairImageGenerationUseCase: AffairImageGenerationUseCase
) : BasePresenter<AffairSettingsView>(foregroundContext) {

    /**
     * Set by updateAffair and reloaded after each update, so later clicks compare against stored
     * values.
     */
    private lateinit var affair: Affair
    private var affairReminder: AffairReminder? = null
    /**
     * Opened once when the presenter is created and drained only by listenAffairReminderChanges.
     */
    private val affairReminderChangesReceiveChannel: ReceiveChannel<Unit> =
        affairReminderChangesChannel.openSubscription().connect()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // updateCategory and updateBackground read affair, so updateAffair must run first. The
        // listener loop does not return while the channel is open, so it has to come last.
        launch {
            updateAffair()
            updateCategory()
            updateBackground()
            updateAffairReminder()
            listenAffairReminderChanges()
        }
    }

    private suspend fun updateAffair() {
        affair = affairInteractor.getAffair(affairId)
    }

    private suspend fun updateCategory() {
        val categoryId = affair.categoryId
        if (categoryId == null) {
            viewState.showNoneCategory()
        } else {
            val category = categoriesInteractor.getCategory(categoryId)
            viewState.showCategory(category.name)
        }
    }

    private fun updateBackground() {
        viewState.showBackgroundName(affair.backgroundIndex)
    }

    private suspend fun updateAffairReminder() {
        // Holds the affair's reminder, or null when it has none.
        affairReminder = affairInteractor.getReminderId(affairId)
        // A local copy lets the null check smart-cast, which the mutable property does not allow.
        val reminder = affairReminder
        if (reminder == null) {
            viewState.showNoReminder()
        } else {
            viewState.showReminderContent(reminder.reminderContent)
        }
    }

    private suspend fun listenAffairReminderChanges() {
        // Each element only signals a change, so the whole reminder is reloaded. The loop ends
        // when the channel closes.
        for (change in affairReminderChangesReceiveChannel) {
            updateAffairReminder()
        }
    }

    fun onCategoryClick() {
        // 0L means no category here, and onCategorySelect maps 0 back to null.
        viewState.showCategories(affair.categoryId ?: 0L)
    }

    fun onCategorySelect(categoryId: Long) {
        val currentCategoryId = affair.categoryId
        // For example, with current 5, picking 5 does nothing and picking 0 stores null. With no
        // category, any pick is written, even 0.
        if (currentCategoryId == null || categoryId != currentCategoryId) {
            launch {
                affairInteractor.updateAffairCategory(affairId, if (categoryId != 0L) categoryId else null)
                updateAffair()
                updateCategory()
            }
        }
    }

    fun onBackgroundClick() {
        viewState.showBackgrounds(affair.backgroundIndex)
    }

    fun onBackgroundSelect(backgroundIndex: Int) {
        // An unchanged index is skipped, so nothing is written or reloaded.
        if (backgroundIndex != affair.backgroundIndex) {
            launch {
                affairInteractor.updateAffairBackgroundIndex(affairId, backgroundIndex)
                updateAffair()
                updateBackground()
            }
        }
    }

    fun onReminderClick() {
        // With no reminder, the flow gets 0L for both ids.
        val (reminderId, existedReminderId) = affairReminder?.let {
            it.reminderId to it.id
        } ?: (0L to 0L)
        flowRouter.startFlow(screens.reminderFlow(affairId, reminderId, existedReminderId))
    }

    fun onShareClick() {
        launch {
            viewState.showBlockingProgress(true)
            // finally hides the progress even if generation throws. The exception then propagates
            // and no share is shown.
            val sharedImageFile = try {
                affairImageGenerationUseCase.execute(affairId)
            } finally {
                viewState.showBlockingProgress(false)
            }
            viewState.showShare(sharedImageFile)
        }
    }

    /**
     * The affair is deleted first. Then the reminder cached from the last load is deleted, if
     * present. Then the flow closes.
     */
    fun onDeleteClick() = launch {
        affairInteractor.deleteAffair(affairId)
        affairReminder?.let {
            deleteReminderUseCase.execute(it.reminderId, true)
        }
        flowRouter.finishFlow()
    }

    override fun onBackPressed() {
        flowRouter.exit()
    }
}
