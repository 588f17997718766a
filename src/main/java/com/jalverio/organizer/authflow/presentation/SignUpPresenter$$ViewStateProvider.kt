/*
 * Supplies Moxy with a new SignUpView state object for SignUpPresenter each time one is requested.
 */
package com.jalverio.organizer.authflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SignUpView$$State`()
    }
}
