/*
 * Gives Moxy the view state for ChatPresenter by building a new ChatView$$State each time one is
 * requested.
 */
package com.jalverio.organizer.taskchatflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChatPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChatView$$State`()
    }

}
