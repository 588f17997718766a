/*
 * Drives the screen for one reminder. When the first view attaches, it may ask whether to defer,
 * and it asks again each time a transition signal arrives. Reminder data comes from
 * ReminderInteractor and dialogs go out through viewState. Deferring stores a new time and then
 * leaves the flow through router, as do completing and back.
 */
package com.jalverio.organizer.reminderflow.presentation.flow

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.reminderflow.di.flow.Ids
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor
import com.jalverio.organizer.reminders.domain.FilledReminder
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
@PerFlow
class ReminderFlowPresenter @Inject constructor(
    @Ids.ReminderId private val reminderId: Long,
    private val launchedFromNotification: Boolean,
    foregroundContext: CoroutineContext,
    private val router: Router,
    private val flowRouter: FlowRouter,
    private val screens: ReminderFlowReachableScreens,
    private val reminderInteractor: ReminderInteractor,
    private val transitionToReminderChannel: TransitionToReminderChannel
) : BasePresenter<ReminderFlowView>(foregroundContext) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only a launch from a notification shows the dialog at once; the channel listener starts
        // in both cases.
        if (launchedFromNotification) showNeedDeferDialog()
        listenTransitionsChannel()
    }

    private fun showNeedDeferDialog() = launch {
        val reminder = reminderInteractor.getReminder(reminderId) as FilledReminder
        viewState.showNeedDeferDialog(reminder.content)
    }

    private fun listenTransitionsChannel() = launch {
        // Suspends until each element arrives, ignores its value, and ends only when the channel
        // closes.
        for (consumed in transitionToReminderChannel) showNeedDeferDialog()
    }

    fun onDeferClick() {
        viewState.showDeferIntervalDialog()
    }

    fun onDeferIntervalSelected(deferInterval: Long) {
        launch {
            // Adds the interval to the current epoch milliseconds, so an interval of 600000 at a
            // current time of 1000 gives 601000.
            val deferUntil = System.currentTimeMillis() + deferInterval
            reminderInteractor.deferReminder(reminderId, deferUntil)
            router.exit()
        }
    }

    fun onComlpeteClick() {
        router.exit()
    }

    override fun onBackPressed() {
        router.exit()
    }
}
