package com.jalverio.organizer.remindersflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy asks this for the presenter's view state; each call returns a new, empty one.
 */
class `ReminderListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `ReminderListView$$State`()
	}
}
