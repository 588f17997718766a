/*
 * Presenter for the reminders flow. It turns UI events into router calls: the new-reminder action
 * starts the reminder flow screen, and back finishes the flow.
 */
package com.jalverio.organizer.remindersflow.presentation

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import moxy.InjectViewState

@InjectViewState
@PerFlow
class RemindersFlowPresenter

@Inject
constructor(
foregroundContext: CoroutineContext,
private val router: FlowRouter,
private val screens: RemindersFlowReachableScreens)

	: BasePresenter<RemindersFlowView>(foregroundContext)
{
	// Passes 0 as the reminder id to the injected screens factory.
	fun onNewReminderClick() {
		router.startFlow(screens.reminderFlow(0))
	}

	// Finishes the whole flow rather than stepping back one screen.
	override fun onBackPressed() {
		router.finishFlow()
	}
}
