/*
 * Gives Moxy a fresh TaskListView$$State whenever it asks for a view state.
 */
package com.jalverio.organizer.tasksflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TaskListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TaskListView$$State`()
    }
}
