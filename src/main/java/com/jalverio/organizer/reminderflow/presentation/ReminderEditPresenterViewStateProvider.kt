package com.jalverio.organizer.reminderflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Hands Moxy a new ReminderEditView$$State each time it asks for this presenter's view state.
 */
class `ReminderEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReminderEditView$$State`()
}
