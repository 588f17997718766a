/*
 * Buffers and forwards presenter commands for the affairs flow screen so they survive times when
 * no view is attached. Each method wraps its arguments in a command and registers it with the
 * command queue under that command's strategy. Only then, if views are attached, does it call the
 * method on each view and let the queue drop or keep the command. Registering before the no-view
 * return is what lets commands sent while detached reach a view later.
 */
package com.jalverio.organizer.affairsflow.presentation

import com.jalverio.organizer.categories.domain.Category
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds the view state by the "$$State" class name suffix.
class `AffairsFlowView$$State` : MvpViewState<AffairsFlowView>(), AffairsFlowView {

    override fun showCategories(selectedCategoryIds: Set<Long>) {
        val command = ShowCategoriesCommand(selectedCategoryIds)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCategories(selectedCategoryIds) }
        // Under the one-execution strategy this removes the delivered command, so it is not
        // replayed on the next attach.
        viewCommands.afterApply(command)
    }

    override fun showSelectedCategories(categories: List<Category>) {
        val command = ShowSelectedCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSelectedCategories(categories) }
        viewCommands.afterApply(command)
    }

    /**
     * Inherited from the base view; its skip-strategy command is never queued, so an error raised
     * while detached is never shown later.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNetworkConnectionError() }
        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUnknownError() }
        viewCommands.afterApply(command)
    }

    inner class ShowCategoriesCommand(val selectedCategoryIds: Set<Long>) :
        ViewCommand<AffairsFlowView>("showCategories", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AffairsFlowView) = view.showCategories(selectedCategoryIds)
    }

    /**
     * The tag plus the add-to-end-single strategy make a new list replace any queued earlier one,
     * so only the latest selection is replayed.
     */
    inner class ShowSelectedCategoriesCommand(val categories: List<Category>) :
        ViewCommand<AffairsFlowView>(
            "showSelectedCategories",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: AffairsFlowView) = view.showSelectedCategories(categories)
    }

    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<AffairsFlowView>("showNetworkConnectionError", SkipStrategy::class.java) {

        override fun apply(view: AffairsFlowView) = view.showNetworkConnectionError()
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<AffairsFlowView>("showUnknownError", SkipStrategy::class.java) {

        override fun apply(view: AffairsFlowView) = view.showUnknownError()
    }
}
