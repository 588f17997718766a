/*
 * Commands the single-select presenter sends to its dialog. OneExecutionStateStrategy means each
 * call is applied to a view once and not repeated afterwards.
 */
package com.jalverio.organizer.categoryselection.presentation

import com.jalverio.organizer.categories.domain.Category
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CategoryDialogView : MvpView {

    fun showCategories(categories: List<Category>, selectedCategoryId: Long)
    fun cancel(selectedCategoryId: Long)
}
