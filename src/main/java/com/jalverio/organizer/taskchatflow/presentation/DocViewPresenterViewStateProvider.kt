package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.taskchatflow.ui.`DocViewView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `DocViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocViewView$$State`()
    }
}
