/*
 * Hands Moxy a new AffairFlowView$$State as the command-recording view state for
 * AffairFlowPresenter.
 */
package com.jalverio.organizer.affairflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AffairFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AffairFlowView$$State`()
}
