/*
 * Screen contract whose methods default to one-shot delivery, while the category list uses
 * AddToEndSingle so only the newest list is kept for replay.
 */
package com.jalverio.organizer.categoriesflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CategoriesView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCategories(categories: List<Category>)

    fun showNewCategoryDialog()

    fun showEditCategoryDialog(categoryId: Long)
}
