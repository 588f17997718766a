package com.jalverio.organizer.mainflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state for SubscriptionPresenter: a fresh SubscriptionView$$State each time
 * it is asked.
 */
class `SubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SubscriptionView$$State`()
    }
}
