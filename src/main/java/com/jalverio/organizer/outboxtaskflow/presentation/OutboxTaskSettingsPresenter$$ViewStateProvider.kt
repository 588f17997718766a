/*
 * Hands Moxy a new OutboxTaskSettingsView$$State whenever it asks for
 * OutboxTaskSettingsPresenter's view state.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OutboxTaskSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OutboxTaskSettingsView$$State`()
    }

}
