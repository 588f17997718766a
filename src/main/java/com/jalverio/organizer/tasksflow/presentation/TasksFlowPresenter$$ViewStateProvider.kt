/*
 * Supplies Moxy with a new TasksFlowView$$State instance to act as the presenter's view state.
 */
package com.jalverio.organizer.tasksflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TasksFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TasksFlowView$$State`()
    }
}
