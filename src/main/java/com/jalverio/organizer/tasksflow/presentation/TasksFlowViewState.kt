/*
 * Stands between the presenter and TasksFlowView for Moxy by turning each call into a command,
 * letting that command's strategy update the stored queue, calling every attached view and then
 * letting the strategy update the queue again. Commands still in the queue are replayed to a view
 * when it attaches, so what survives a detach depends on the strategy each command class names.
 * The two error methods come from BaseView and use SkipStrategy here.
 */
package com.jalverio.organizer.tasksflow.presentation

import com.jalverio.organizer.categories.domain.Category
import com.jalverio.organizer.tasksflow.domain.TaskForList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `TasksFlowView$$State` : MvpViewState<TasksFlowView>(), TasksFlowView {
    override fun showCategories(selectedCategoryIds: Set<Long>) {
        val command = ShowCategoriesCommand(selectedCategoryIds)
        // beforeApply runs before the no-view check, so a command issued while no view is attached
        // is still queued under its strategy and waits for the next view.
        this.viewCommands.beforeApply(command)

        // With no attached view the call stops here, so afterApply never runs and the queued
        // command stays pending.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCategories(selectedCategoryIds)
        }

        // afterApply lets OneExecutionStateStrategy remove the command once delivered, so a dialog
        // or picker is not shown again on reattach.
        viewCommands.afterApply(command)
    }

    override fun showSelectedCategories(categories: List<Category>) {
        val command = ShowSelectedCategoriesCommand(categories)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSelectedCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    override fun showDialogForDeletedTask(task: TaskForList) {
        val command = ShowDialogForDeletedTaskCommand(task)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDialogForDeletedTask(task)
        }

        viewCommands.afterApply(command)
    }

    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNetworkConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnknownError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string tag names the command for strategies that match queued commands by tag.
     */
    inner class ShowCategoriesCommand internal constructor(
        val selectedCategoryIds: Set<Long>
    ) : ViewCommand<TasksFlowView>("showCategories", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TasksFlowView) {
            view.showCategories(selectedCategoryIds)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier command with the same tag, so only the newest
     * category list is kept for replay.
     */
    inner class ShowSelectedCategoriesCommand internal constructor(
        val categories: List<Category>
    ) : ViewCommand<TasksFlowView>("showSelectedCategories", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TasksFlowView) {
            view.showSelectedCategories(categories)
        }
    }

    inner class ShowDialogForDeletedTaskCommand internal constructor(
        val task: TaskForList
    ) : ViewCommand<TasksFlowView>("showDialogForDeletedTask", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TasksFlowView) {
            view.showDialogForDeletedTask(task)
        }
    }

    /**
     * SkipStrategy stores nothing, so this error reaches only views attached at the moment of the
     * call.
     */
    inner class ShowNetworkConnectionErrorCommand internal constructor(

    ) : ViewCommand<TasksFlowView>("showNetworkConnectionError", SkipStrategy::class.java) {

        override fun apply(view: TasksFlowView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowUnknownErrorCommand internal constructor(

    ) : ViewCommand<TasksFlowView>("showUnknownError", SkipStrategy::class.java) {

        override fun apply(view: TasksFlowView) {
            view.showUnknownError()
        }
    }
}
