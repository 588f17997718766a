/*
 * Commands the multi-select presenter sends to its dialog. Under OneExecutionStateStrategy, each
 * call is applied once to a view and is not replayed after it has run.
 */
package com.jalverio.organizer.categoryselection.presentation

import com.jalverio.organizer.categories.domain.Category
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CategoriesDialogView : MvpView {

    fun showCategories(categories: List<Category>, selectedCategoryIds: Set<Long>)
    fun cancel(selectedCategoryIds: Set<Long>)
}
