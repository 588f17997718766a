/*
 * Supplies the presenter's view state: a new ReminderFlowView$$State, which queues view commands,
 * on every call.
 */
package com.jalverio.organizer.reminderflow.presentation.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReminderFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReminderFlowView$$State`()
    }
}
