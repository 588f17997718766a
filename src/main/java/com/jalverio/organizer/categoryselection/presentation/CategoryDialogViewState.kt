/*
 * Moxy view state for CategoryDialogPresenter that wraps each view call in a command, records it,
 * sends it to all attached views, and then marks it applied. With OneExecutionStateStrategy, a
 * call made while no view is attached waits in the queue until a view attaches, and it is removed
 * after it runs.
 */
package com.jalverio.organizer.categoryselection.presentation

import com.jalverio.organizer.categories.domain.Category
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CategoryDialogView$$State` : MvpViewState<CategoryDialogView>(), CategoryDialogView {

    override fun showCategories(categories: List<Category>, selectedCategoryId: Long) {
        val command = ShowCategoriesCommand(categories, selectedCategoryId)
        viewCommands.beforeApply(command)

        // The early return skips afterApply, so the command remains queued and is applied when a
        // view attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { it.showCategories(categories, selectedCategoryId) }
        viewCommands.afterApply(command)
    }

    override fun cancel(selectedCategoryId: Long) {
        val command = CancelCommand(selectedCategoryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.cancel(selectedCategoryId) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the list and the selected id so that a queued call can be replayed later through
     * apply.
     */
    inner class ShowCategoriesCommand internal constructor(
        val categories: List<Category>,
        val selectedCategoryId: Long
    ) : ViewCommand<CategoryDialogView>("showCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryDialogView) {
            view.showCategories(categories, selectedCategoryId)
        }
    }

    inner class CancelCommand internal constructor(
        val selectedCategoryId: Long
    ) : ViewCommand<CategoryDialogView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoryDialogView) {
            view.cancel(selectedCategoryId)
        }
    }
}
