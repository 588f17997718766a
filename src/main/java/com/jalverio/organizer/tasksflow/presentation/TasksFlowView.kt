/*
 * Declares the screen contract the tasks flow presenter drives through Moxy, where calls run once
 * by default and only the selected-categories list is kept for replay.
 */
package com.jalverio.organizer.tasksflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.tasksflow.domain.TaskForList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface TasksFlowView : BaseView {
    fun showCategories(selectedCategoryIds: Set<Long>)

    /**
     * This override of the interface default keeps the newest category list so it is shown again
     * to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedCategories(categories: List<Category>)

    fun showDialogForDeletedTask(task: TaskForList)

}
