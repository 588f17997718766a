/*
 * Lists what the category edit screen can be told to do. Calls default to one-shot delivery, while
 * the two setup modes are kept and replayed when a view reattaches.
 */
package com.jalverio.organizer.categoriesflow.presentation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface EditCategoryView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initNewCategory()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initEditCategory()

    fun initCategoryName(name: String)

    fun showEmptyNameMessage()

    fun cancel()
}
