/*
 * Gives Moxy a new AffairSettingsView$$State on each request for this presenter's view state.
 */
package com.jalverio.organizer.affairflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AffairSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AffairSettingsView$$State`()
    }
}
