/*
 * Gives Moxy a new AffairsFlowView state object each time the presenter's view state is requested.
 */
package com.jalverio.organizer.affairsflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AffairsFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AffairsFlowView$$State`()
    }
}
