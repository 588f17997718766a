/*
 * Supplies Moxy with the view state for InboxTaskPresenter by creating a new InboxTaskView$$State
 * on each call.
 */
package com.jalverio.organizer.inboxtaskflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InboxTaskPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `InboxTaskView$$State`()
    }

}
