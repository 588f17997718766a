/*
 * Gives Moxy the presenter's view state, creating a new OutboxTaskFlowView$$State on each call.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OutboxTaskFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OutboxTaskFlowView$$State`()
}
