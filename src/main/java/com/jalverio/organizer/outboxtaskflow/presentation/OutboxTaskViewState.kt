/*
 * Implements OutboxTaskView as a Moxy view state. Each method wraps its call in a command and lets
 * the command queue store or drop it by strategy. It forwards the call to all attached views when
 * any exist and then lets the queue finish with the command. The task and loading commands keep
 * their latest value for replay, the agree and reject dialogs run once, and the two error commands
 * inherited from BaseView are never kept.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OutboxTaskView$$State` : MvpViewState<OutboxTaskView>(), OutboxTaskView {

    /**
     * A later showTask replaces an earlier queued one, so a view attaching after two loads
     * receives only the second TaskWithItems.
     */
    override fun showTask(outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>) {
        val command = ShowTaskCommand(outboxTaskWithItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTask(outboxTaskWithItems)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the dialog command waits in the queue and opens once on the next
     * attach; afterApply then removes it, so a later reattach does not reopen it.
     */
    override fun showAgreeDialog(taskItemPublicId: Long) {
        val command = ShowAgreeDialogCommand(taskItemPublicId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAgreeDialog(taskItemPublicId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same once-only delivery as the agree dialog, carrying the item's public id.
     */
    override fun showRejectDialog(taskItemPublicId: Long) {
        val command = ShowRejectDialogCommand(taskItemPublicId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRejectDialog(taskItemPublicId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last loading flag is kept, so showLoading(true) followed by showLoading(false)
     * replays just false to a new view.
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores this command, so when no view is attached the error is dropped
     * rather than shown later.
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

    inner class ShowUnknownErrorCommand :
        ViewCommand<OutboxTaskView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: OutboxTaskView) {
            view.showUnknownError()
        }
    }

    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<OutboxTaskView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: OutboxTaskView) {
            view.showNetworkConnectionError()
        }
    }

    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<OutboxTaskView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OutboxTaskView) {
            view.showLoading(show)
        }
    }

    inner class ShowRejectDialogCommand(val taskItemPublicId: Long) :
        ViewCommand<OutboxTaskView>("showRejectDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutboxTaskView) {
            view.showRejectDialog(taskItemPublicId)
        }
    }

    inner class ShowAgreeDialogCommand(val taskItemPublicId: Long) :
        ViewCommand<OutboxTaskView>("showAgreeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OutboxTaskView) {
            view.showAgreeDialog(taskItemPublicId)
        }
    }

    /**
     * Holds the same TaskWithItems reference that was passed to showTask; replay hands that object
     * to each newly attached view.
     */
    inner class ShowTaskCommand(val outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>) :
        ViewCommand<OutboxTaskView>("showTask", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OutboxTaskView) {
            view.showTask(outboxTaskWithItems)
        }
    }

}
