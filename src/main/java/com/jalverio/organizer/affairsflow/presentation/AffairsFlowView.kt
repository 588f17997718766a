/*
 * Declares the commands the affairs flow screen takes from its presenter; by default each is
 * delivered once, while the selected-categories list is kept and replayed when the view is
 * recreated.
 */
package com.jalverio.organizer.affairsflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AffairsFlowView : BaseView {

    fun showCategories(selectedCategoryIds: Set<Long>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedCategories(categories: List<Category>)
}
