/*
 * Implements ReminderListView as a Moxy view state that sits between the presenter and any
 * attached views. Each call is wrapped in a command object and given to the command queue before
 * being forwarded. The queue can then replay it to views that attach later. Loading and reminder
 * updates keep only their latest call for replay. The two error calls are not kept, so they reach
 * only views that are attached at that moment.
 */
package com.jalverio.organizer.remindersflow.presentation

import com.jalverio.organizer.remindersflow.domain.FilledReminderWithAffairId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Every override follows the same order: create the command, call beforeApply, return if no view
 * is attached, call each view, then call afterApply.
 */
class `ReminderListView$$State`: MvpViewState<ReminderListView>(), ReminderListView {
	override fun showLoading(show: Boolean) {
		val cmd = ShowLoadingCommand(show)
		// Queuing happens before the no-view check, so a call made while detached is still
		// replayed when a view attaches, if its strategy keeps it.
		viewCommands.beforeApply(cmd)

		if (hasNotView()) {
			return
		}

		views.forEach { it.showLoading(show) }

		// Runs only when at least one view was called; the early return skips it.
		viewCommands.afterApply(cmd)
	}

	override fun showReminders(remindersForDayList: List<FilledReminderWithAffairId>) {
		val cmd = ShowRemindersCommand(remindersForDayList)
		viewCommands.beforeApply(cmd)

		if (hasNotView()) {
			return
		}

		views.forEach { it.showReminders(remindersForDayList) }

		viewCommands.afterApply(cmd)
	}

	override fun showNetworkConnectionError() {
		val cmd = ShowNetworkConnectionErrorCommand()
		viewCommands.beforeApply(cmd)

		if (hasNotView()) {
			return
		}

		views.forEach { it.showNetworkConnectionError() }

		viewCommands.afterApply(cmd)
	}

	override fun showUnknownError() {
		val cmd = ShowUnknownErrorCommand()
		viewCommands.beforeApply(cmd)

		if (hasNotView()) {
			return
		}

		views.forEach { it.showUnknownError() }

		viewCommands.afterApply(cmd)
	}

	/**
	 * SkipStrategy keeps this command out of the queue, so an error raised while no view is
	 * attached is never shown.
	 */
	inner class ShowUnknownErrorCommand : ViewCommand<ReminderListView>("showUnknownError", SkipStrategy::class.java) {
		override fun apply(view: ReminderListView) = view.showUnknownError()
	}

	inner class ShowNetworkConnectionErrorCommand : ViewCommand<ReminderListView>("showNetworkConnectionError", SkipStrategy::class.java) {
		override fun apply(view: ReminderListView) = view.showNetworkConnectionError()
	}

	/**
	 * Holds the list so the queued command can replay it later; AddToEndSingle replaces any
	 * earlier showReminders command in the queue.
	 */
	inner class ShowRemindersCommand(
	val remindersForDayList: List<FilledReminderWithAffairId>)
		: ViewCommand<ReminderListView>("showReminders", AddToEndSingleStrategy::class.java)
	{
		override fun apply(view: ReminderListView) = view.showReminders(remindersForDayList)
	}

	inner class ShowLoadingCommand(
	val show: Boolean)
		: ViewCommand<ReminderListView>("showLoading", AddToEndSingleStrategy::class.java)
	{
		override fun apply(view: ReminderListView) = view.showLoading(show)
	}

}
