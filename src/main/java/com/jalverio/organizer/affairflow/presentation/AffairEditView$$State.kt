/*
 * Implements AffairEditView as a Moxy view state: each call wraps its arguments in a command,
 * passes it to viewCommands.beforeApply, forwards the call to every attached view and then calls
 * afterApply. With no view attached the method returns after beforeApply, and the command's
 * strategy alone decides whether it is replayed on the next attach. The inner command classes hold
 * the arguments and call the same view method again in apply. The two error commands use
 * SkipStrategy; the other ten use OneExecutionStateStrategy, so they wait in the queue until one
 * view has received them.
 */
package com.jalverio.organizer.affairflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AffairEditView$$State` : MvpViewState<AffairEditView>(), AffairEditView {
    /**
     * Follows the same order as every method below: beforeApply, the no-view check, delivery to
     * views, then afterApply.
     */
    override fun initNewAffair(initialItem: AffairItemViewModel) {
        val command =
            InitNewAffairCommand(
                initialItem
            )
        // Queued before the view check, so a call made while detached is kept for the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initNewAffair(initialItem) }
        // Lets the strategy drop the command once delivered, so a later reattach does not show it
        // again.
        viewCommands.afterApply(command)
    }

    /**
     * Replayed once after reattach if the affair finished loading while no view was attached.
     */
    override fun initAffair(viewModel: AffairViewModel) {
        val command =
            InitAffairCommand(
                viewModel
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initAffair(viewModel) }
        viewCommands.afterApply(command)
    }

    /**
     * Positional insert, used when the new item goes right below the item where Enter was pressed.
     */
    override fun addItem(
        position: Int,
        item: AffairItemViewModel
    ) {
        val command =
            AddItemCommand(
                position,
                item
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.addItem(position, item) }
        viewCommands.afterApply(command)
    }

    /**
     * Append without a position, used when the add button is pressed and no empty item exists.
     */
    override fun addItem(item: AffairItemViewModel) {
        val command =
            AddItem1Command(
                item
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.addItem(item) }
        viewCommands.afterApply(command)
    }

    /**
     * Detached removals and insertions queue up in call order, so the view's list replays the same
     * sequence of edits as the presenter's list.
     */
    override fun removeItem(position: Int) {
        val command =
            RemoveItemCommand(
                position
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.removeItem(position) }
        viewCommands.afterApply(command)
    }

    /**
     * Each focus request made while detached is kept and replayed in order, so the last one wins.
     */
    override fun focusOnItem(position: Int) {
        val command =
            FocusOnItemCommand(
                position
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.focusOnItem(position) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the deleted index, not a new current position.
     */
    override fun updateCurrentPosition(deletedItemPosition: Int) {
        val command =
            UpdateCurrentPositionCommand(
                deletedItemPosition
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateCurrentPosition(deletedItemPosition) }
        viewCommands.afterApply(command)
    }

    /**
     * Sent by the presenter when saving returns -1.
     */
    override fun showEmptyTitleMessage() {
        val command =
            ShowEmptyTitleMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEmptyTitleMessage() }
        viewCommands.afterApply(command)
    }

    /**
     * Sent by the presenter when saving returns -2.
     */
    override fun showEmptyItemsMessage() {
        val command =
            ShowEmptyItemsMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEmptyItemsMessage() }
        viewCommands.afterApply(command)
    }

    /**
     * Sent on every title change, so while detached each change is queued and replayed in order.
     */
    override fun showToolbarTitle(title: String) {
        val command =
            ShowToolbarTitleCommand(
                title
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToolbarTitle(title) }
        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the command is never stored, so the error is lost when no view is
     * attached.
     */
    override fun showNetworkConnectionError() {
        val command =
            ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNetworkConnectionError() }
        viewCommands.afterApply(command)
    }

    /**
     * Same as the network error: shown only to views attached at call time.
     */
    override fun showUnknownError() {
        val command =
            ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnknownError() }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string names the view method and the strategy class decides how the queue treats the
     * command.
     */
    inner class
    InitNewAffairCommand(val initialItem: AffairItemViewModel) :
        ViewCommand<AffairEditView>(
            "initNewAffair", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.initNewAffair(initialItem)
        }
    }

    inner class
    /**
     * Replaying it calls initAffair again with the same viewModel reference.
     */
    InitAffairCommand(val viewModel: AffairViewModel) :
        ViewCommand<AffairEditView>(
            "initAffair", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.initAffair(viewModel)
        }
    }

    inner class
    AddItemCommand(val position: Int, val item: AffairItemViewModel) :
        ViewCommand<AffairEditView>(
            "addItem", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.addItem(position, item)
        }
    }

    /**
     * Shares the addItem tag with AddItemCommand; the separate class keeps the two overloads
     * apart.
     */
    inner class
    AddItem1Command(val item: AffairItemViewModel) :
        ViewCommand<AffairEditView>(
            "addItem", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.addItem(item)
        }
    }

    inner class
    /**
     * The position is recorded as given, so replay removes the same index that the presenter
     * removed.
     */
    RemoveItemCommand(val position: Int) :
        ViewCommand<AffairEditView>(
            "removeItem", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.removeItem(position)
        }
    }

    inner class
    FocusOnItemCommand(val position: Int) :
        ViewCommand<AffairEditView>(
            "focusOnItem", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.focusOnItem(position)
        }
    }

    inner class
    /**
     * Carries only the deleted index; the view works out its own current position from it.
     */
    UpdateCurrentPositionCommand(val deletedItemPosition: Int) :
        ViewCommand<AffairEditView>(
            "updateCurrentPosition", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.updateCurrentPosition(deletedItemPosition)
        }
    }

    inner class
    ShowEmptyTitleMessageCommand :
        ViewCommand<AffairEditView>(
            "showEmptyTitleMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.showEmptyTitleMessage()
        }
    }

    inner class
    ShowEmptyItemsMessageCommand :
        ViewCommand<AffairEditView>(
            "showEmptyItemsMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.showEmptyItemsMessage()
        }
    }

    inner class
    /**
     * Each title change is a separate command, so the view receives every one in order and ends on
     * the latest.
     */
    ShowToolbarTitleCommand(val title: String) :
        ViewCommand<AffairEditView>(
            "showToolbarTitle", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.showToolbarTitle(title)
        }
    }

    inner class
    /**
     * Never queued, so apply runs only through a direct call to an attached view.
     */
    ShowNetworkConnectionErrorCommand :
        ViewCommand<AffairEditView>(
            "showNetworkConnectionError", SkipStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.showNetworkConnectionError()
        }
    }

    inner class
    /**
     * Behaves the same as the network error command under SkipStrategy.
     */
    ShowUnknownErrorCommand :
        ViewCommand<AffairEditView>(
            "showUnknownError", SkipStrategy::class.java
        ) {
        override fun apply(view: AffairEditView) {
            view.showUnknownError()
        }
    }
}
