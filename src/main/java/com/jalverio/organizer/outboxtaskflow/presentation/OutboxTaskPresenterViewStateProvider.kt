package com.jalverio.organizer.outboxtaskflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OutboxTaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Moxy calls this to get the view state that caches commands for OutboxTaskView, and each
        // call builds a new one.
        return `OutboxTaskView$$State`()
    }
}
