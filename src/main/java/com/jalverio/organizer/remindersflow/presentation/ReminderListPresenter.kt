/*
 * Shows the list of reminders of one type, loads it through the interactor and re-renders it each
 * time the changes channel delivers a signal. One subscription is opened when the presenter is
 * built; onFirstViewAttach and upd each load the list once and then suspend, reading that
 * subscription. Clicks open either an affair flow or a reminder flow, and delete removes every
 * reminder matching the clicked one's content before calling onPostExecute.
 */
package com.jalverio.organizer.remindersflow.presentation

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.remindersflow.domain.FilledReminderWithAffairId
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractor
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@InjectViewState
@PerFragment
class ReminderListPresenter @Inject constructor(
    private val remindersType: Int,
    foregroundContext: CoroutineContext,
    private val reminderListInteractor: ReminderListInteractor,
    private val router: FlowRouter,
    private val screens: RemindersFlowReachableScreens,
    remindersChangesChannel: RemindersChangesChannel,
    private val deleteReminderUseCase: DeleteReminderUseCase
) : BasePresenter<ReminderListView>(foregroundContext) {
    /**
     * Opened once per presenter; each Unit received triggers one reload of the list.
     */
    private val remindersChangesReceiveChannel: ReceiveChannel<Unit> =
        remindersChangesChannel.openSubscription().connect()

    override fun onFirstViewAttach() {
        viewState.showLoading(true)
        // The loop in listenRemindersChanges only ends when the channel closes or the coroutine is
        // cancelled, so this coroutine stays suspended after the first load.
        launch {
            updateReminderList()
            listenRemindersChanges()
        }
    }

    /**
     * Adds a second receiver on the same channel; each element of a ReceiveChannel goes to only
     * one receiving coroutine.
     */
    fun upd() {
        launch {
            updateReminderList()
            listenRemindersChanges()
        }
    }

    private suspend fun updateReminderList() {
        val remindersWithCategories = reminderListInteractor.getReminderList(remindersType)
        // Skipped if getReminderList throws, leaving the loading indicator shown.
        viewState.showLoading(false)
        viewState.showReminders(remindersWithCategories)
    }

    private suspend fun listenRemindersChanges() {
        for (change in remindersChangesReceiveChannel) {
            updateReminderList()
        }
    }

    fun onReminderClick(reminder: FilledReminderWithAffairId) {
        if (reminder.affairId != null) {
            val id = reminder.affairId!!
            router.startFlow(screens.affairFlow(id))
        } else {
            router.startFlow(screens.reminderFlow(reminder.reminder.id))
        }
    }

    override fun onBackPressed() {

    }

    fun onDeleteClick(reminder: FilledReminderWithAffairId) = launch {
        viewState.showLoading(true)
        val job = launch {
            // False only when affairId is exactly 0L; for example, null gives true and 5L gives
            // true.
            val withAffair = reminder.affairId == null || reminder.affairId != 0L
            // Inactive reminders are matched by content through getCompleteIdByContentReminder
            // with false, and active ones through getIdByContent.
            if (!reminder.reminder.isActive) {
                for (i in reminderListInteractor.getCompleteIdByContentReminder(
                    reminder.reminder.content, false
                )) {
                    deleteReminderUseCase.execute(i, withAffair)
                }
            } else {
                for (i in reminderListInteractor.getIdByContent(reminder.reminder.content)) {
                    deleteReminderUseCase.execute(i, withAffair)
                }
            }
        }
        // Waits for all deletions, so onPostExecute runs once after the last execute call.
        job.join()
        deleteReminderUseCase.onPostExecute()
    }
}
