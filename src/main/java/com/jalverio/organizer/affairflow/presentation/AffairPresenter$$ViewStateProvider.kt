/*
 * Hands Moxy a new AffairView$$State as the view state for AffairPresenter.
 */
package com.jalverio.organizer.affairflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AffairPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AffairView$$State`()
}
