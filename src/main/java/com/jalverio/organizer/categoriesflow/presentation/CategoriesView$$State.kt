/*
 * Sits between the presenter and the real views: each call wraps its arguments in a command, lets
 * that command's strategy update the queue, forwards the call to every attached view, and then
 * lets the strategy clean up. Moxy replays the queued commands to a view that attaches later, so
 * the strategy chosen for each command decides what a returning view sees.
 */
package com.jalverio.organizer.categoriesflow.presentation

import com.jalverio.organizer.categories.domain.Category
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CategoriesView$$State` : MvpViewState<CategoriesView>(), CategoriesView {
    override fun showCategories(categories: List<Category>) {
        val command = ShowCategoriesCommand(categories)
        // Runs before the view check, so the command is recorded even when no view is attached;
        // AddToEndSingle first drops any earlier showCategories command.
        viewCommands.beforeApply(command)

        // With no attached view the call stops here and afterApply is skipped, so a one-shot
        // command stays queued until a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showCategories(categories)
        }
        viewCommands.afterApply(command)
    }

    override fun showNewCategoryDialog() {
        val command = ShowNewCategoryDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showNewCategoryDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showEditCategoryDialog(categoryId: Long) {
        val command = ShowEditCategoryDialogCommand(categoryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showEditCategoryDialog(categoryId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inherited from the base view; with SkipStrategy the error reaches only the views attached
     * now and is never replayed.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showNetworkConnectionError()
        }
        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showUnknownError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUnknownErrorCommand : ViewCommand<CategoriesView>(
        "showUnknownError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showUnknownError()
        }
    }

    inner class ShowNetworkConnectionErrorCommand : ViewCommand<CategoriesView>(
        "showNetworkConnectionError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showNetworkConnectionError()
        }
    }

    /**
     * One-shot: once a view has executed it, the command is removed, so reopening the screen does
     * not reopen the edit dialog.
     */
    inner class ShowEditCategoryDialogCommand(
        @JvmField val categoryId: Long
    ) : ViewCommand<CategoriesView>(
        "showEditCategoryDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showEditCategoryDialog(categoryId)
        }
    }

    inner class ShowNewCategoryDialogCommand : ViewCommand<CategoriesView>(
        "showNewCategoryDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showNewCategoryDialog()
        }
    }

    inner class ShowCategoriesCommand(
        @JvmField val categories: List<Category>
    ) : ViewCommand<CategoriesView>(
        "showCategories",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoriesView) {
            view.showCategories(categories)
        }
    }
}
