/*
 * Supplies the view state for OutboxTaskEditPresenter, returning a new OutboxTaskEditView$$State
 * on each call.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OutboxTaskEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OutboxTaskEditView$$State`()
    }
}
