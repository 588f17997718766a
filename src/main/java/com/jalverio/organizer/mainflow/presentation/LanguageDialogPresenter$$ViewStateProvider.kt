/*
 * Gives Moxy the view-state object for LanguageDialogPresenter, building a new
 * LanguageDialogView$$State on each call.
 */
package com.jalverio.organizer.mainflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LanguageDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LanguageDialogView$$State`()

}
