/*
 * Moxy view state that sits between CategoriesDialogPresenter and its views. Each call becomes a
 * command object that is recorded, forwarded to every attached view, and then marked as applied.
 * Both commands use OneExecutionStateStrategy, so a command issued while no view is attached stays
 * queued until one attaches, and it is dropped once it has run.
 */
package com.jalverio.organizer.categoryselection.presentation

import com.jalverio.organizer.categories.domain.Category
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CategoriesDialogView$$State` : MvpViewState<CategoriesDialogView>(), CategoriesDialogView {

    override fun showCategories(categories: List<Category>, selectedCategoryIds: Set<Long>) {
        val command = ShowCategoriesCommand(categories, selectedCategoryIds)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { it.showCategories(categories, selectedCategoryIds) }
        viewCommands.afterApply(command)
    }

    override fun cancel(selectedCategoryIds: Set<Long>) {
        val command = CancelCommand(selectedCategoryIds)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.cancel(selectedCategoryIds) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the call's arguments so that a queued call can be run later through apply.
     */
    inner class ShowCategoriesCommand internal constructor(
        val categories: List<Category>,
        val selectedCategoryIds: Set<Long>
    ) : ViewCommand<CategoriesDialogView>("showCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoriesDialogView) {
            view.showCategories(categories, selectedCategoryIds)
        }
    }

    /**
     * Carries the id set as it was passed in, so a delayed replay sees that same set object.
     */
    inner class CancelCommand internal constructor(
        val selectedCategoryIds: Set<Long>
    ) : ViewCommand<CategoriesDialogView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CategoriesDialogView) {
            view.cancel(selectedCategoryIds)
        }
    }
}
