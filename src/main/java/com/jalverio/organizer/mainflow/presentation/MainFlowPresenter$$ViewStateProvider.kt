/*
 * Supplies Moxy with a new MainFlowView$$State as the view state for MainFlowPresenter.
 */
package com.jalverio.organizer.mainflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MainFlowView$$State`()

}
