/*
 * Tells Moxy which view state to build for EditCategoryPresenter: a new EditCategoryView$$State on
 * each call.
 */
package com.jalverio.organizer.categoriesflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EditCategoryView$$State`()
}
