/*
 * Buffers InboxTaskView calls for Moxy so they can be replayed to views that attach later. Each
 * method wraps its arguments in a command and lets viewCommands store it according to the
 * command's strategy. It returns early when no view is attached; otherwise it calls every attached
 * view and then afterApply. The strategy on each command decides what survives for replay.
 */
package com.jalverio.organizer.inboxtaskflow.presentation

import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `InboxTaskView$$State` : MvpViewState<InboxTaskView>(), InboxTaskView {

    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached and is replayed on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command with this tag, so calling
     * showLoading(true) then showLoading(false) while detached replays just false.
     */
    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<InboxTaskView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InboxTaskView) {
            view.showLoading(show)
        }
    }

    override fun showTask(inboxTaskWithItems: TaskWithItems<InboxTask, InboxTaskItem>) {
        val command = ShowTaskCommand(inboxTaskWithItems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTask(inboxTaskWithItems)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same single-slot rule applies: only the latest loaded task is replayed, and each reload
     * replaces the previous one.
     */
    inner class ShowTaskCommand(val inboxTaskWithItems: TaskWithItems<InboxTask, InboxTaskItem>) :
        ViewCommand<InboxTaskView>("showTask", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InboxTaskView) {
            view.showTask(inboxTaskWithItems)
        }
    }

    override fun showDoneDialog(taskItemId: Long) {
        val command = ShowDoneDialogCommand(taskItemId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDoneDialog(taskItemId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy replays the dialog once and then drops it, so it does not reopen
     * on a later attach.
     */
    inner class ShowDoneDialogCommand(val taskItemId: Long) :
        ViewCommand<InboxTaskView>("showDoneDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: InboxTaskView) {
            view.showDoneDialog(taskItemId)
        }

    }

    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNetworkConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so a network error raised while no view is attached is never
     * shown.
     */
    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<InboxTaskView>("showNetworkConnectionError", SkipStrategy::class.java) {

        override fun apply(view: InboxTaskView) {
            view.showNetworkConnectionError()
        }
    }

    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnknownError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also skipped, so the error is lost if no view is attached at that moment.
     */
    inner class ShowUnknownErrorCommand :
        ViewCommand<InboxTaskView>("showUnknownError", SkipStrategy::class.java) {

        override fun apply(view: InboxTaskView) {
            view.showUnknownError()
        }
    }

}
