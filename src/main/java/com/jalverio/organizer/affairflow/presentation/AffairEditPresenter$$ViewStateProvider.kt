/*
 * Supplies Moxy with a new AffairEditView$$State whenever the presenter's view state is requested.
 */
package com.jalverio.organizer.affairflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AffairEditPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `AffairEditView$$State`()
}
