/*
 * Supplies Moxy with the view state for CategoryDialogPresenter, creating a new
 * CategoryDialogView$$State on each call.
 */
package com.jalverio.organizer.categoryselection.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoryDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoryDialogView$$State`()
    }
}
