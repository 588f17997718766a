/*
 * Stands in for EditCategoryView: each call becomes a ViewCommand that is passed to viewCommands
 * and also sent to every attached view. beforeApply always runs first, so the command's strategy
 * can record it even with no view attached. A view that attaches later gets the recorded commands
 * replayed through apply. afterApply runs only once the attached views have received the call,
 * which lets the strategy drop commands that should run a single time.
 */
package com.jalverio.organizer.categoriesflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EditCategoryView$$State` : MvpViewState<EditCategoryView>(), EditCategoryView {
    override fun initCategoryName(name: String) {
        val command = InitCategoryNameCommand(name)
        viewCommands.beforeApply(command)
        // With no view attached, the call reaches no view and afterApply is skipped, so the
        // command waits in viewCommands until a view attaches.
        if (!hasNotView()) {
            for (view in views) {
                view.initCategoryName(name)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun initEditCategory() {
        val command = InitEditCategoryCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.initEditCategory()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun initNewCategory() {
        val command = InitNewCategoryCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.initNewCategory()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun cancel() {
        val command = CancelCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.cancel()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showEmptyNameMessage() {
        val command = ShowEmptyNameMessageCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showEmptyNameMessage()
            }
            viewCommands.afterApply(command)
        }
    }


    /**
     * One-shot: the name is delivered once and not replayed when a view reattaches.
     */
    inner class InitCategoryNameCommand(val name: String) :
        ViewCommand<EditCategoryView>("initCategoryName", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditCategoryView) = view.initCategoryName(name)
    }

    /**
     * AddToEndSingle keeps only the newest command of this name, so a reattached view again learns
     * it is in edit mode.
     */
    inner class InitEditCategoryCommand() :
        ViewCommand<EditCategoryView>("initEditCategory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditCategoryView) = view.initEditCategory()
    }

    inner class InitNewCategoryCommand() :
        ViewCommand<EditCategoryView>("initNewCategory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditCategoryView) = view.initNewCategory()
    }

    /**
     * One-shot, so a view that reattaches after saving or deleting is not closed a second time.
     */
    inner class CancelCommand() :
        ViewCommand<EditCategoryView>("cancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditCategoryView) = view.cancel()
    }

    inner class ShowEmptyNameMessageCommand() :
        ViewCommand<EditCategoryView>("showEmptyNameMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditCategoryView) = view.showEmptyNameMessage()
    }
}
