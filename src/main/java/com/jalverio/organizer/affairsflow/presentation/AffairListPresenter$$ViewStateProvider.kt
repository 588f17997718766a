package com.jalverio.organizer.affairsflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the state object that buffers AffairListView commands for this presenter.
 */
class `AffairListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AffairListView$$State`()
    }
}
