/*
 * Gives Moxy a new CategoriesView$$State each time a view state is requested for the presenter.
 */
package com.jalverio.organizer.categoriesflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoriesView$$State`()
    }
}
