/*
 * Loads the reminder with the injected id into the view when the first view attaches, then reloads
 * and re-sends it each time the reminder change channel delivers a signal, and passes edit and
 * back actions to the flow router. Both loads run in one coroutine started from onFirstViewAttach,
 * so the first load always finishes before listening starts.
 */
package com.jalverio.organizer.reminderflow.presentation

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.reminderflow.di.flow.Ids
import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor
import com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowScreens
import com.jalverio.organizer.reminders.domain.FilledReminder
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import moxy.InjectViewState

@PerFragment
@InjectViewState
class ReminderPresenter @Inject constructor(
    @Ids.ReminderId private val reminderId: Long,
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val reminderInteractor: ReminderInteractor,
    currentReminderChangesChannel: CurrentReminderChangesChannel
) : BasePresenter<ReminderView>(foregroundContext) {

    /**
     * Subscribed at construction, so the subscription exists before the first view attaches.
     */
    private val reminderChangesReceiveChannel: ReceiveChannel<Unit> =
        currentReminderChangesChannel.openSubscription().connect()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            initReminder()
            // Suspends for as long as the channel stays open, and the loop ends only when the
            // channel is closed.
            listenReminderChanges()
        }
    }

    private suspend fun initReminder() {
        // The cast throws ClassCastException if the interactor returns a reminder that is not a
        // FilledReminder.
        val reminder = reminderInteractor.getReminder(reminderId) as FilledReminder
        viewState.initReminder(reminder.content, reminder.date)
    }

    private suspend fun listenReminderChanges() {
        // reload the reminder each time a change is reported
        for (change in reminderChangesReceiveChannel) {
            initReminder()
        }
    }

    fun onEditClick() {
        flowRouter.navigateTo(ReminderFlowScreens.ReminderEdit)
    }

    override fun onBackPressed() {
        flowRouter.exit()
    }
}
