package com.jalverio.organizer.changepasswordflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider"
class `ChangePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Every call builds a new state object, so presenters never share a command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ChangePasswordView$$State`()
}
