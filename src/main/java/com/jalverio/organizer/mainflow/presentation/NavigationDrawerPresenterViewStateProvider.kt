/*
 * Gives Moxy a new NavigationDrawerView$$State each time it asks for this presenter's view state.
 */
package com.jalverio.organizer.mainflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NavigationDrawerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NavigationDrawerView$$State`()
}
