/*
 * Implements TaskView by recording each call as a Moxy ViewCommand and forwarding it to every
 * attached view. Each method builds its command and passes it to viewCommands.beforeApply, where
 * the command's strategy decides what stays queued. It returns early when no view is attached;
 * otherwise it calls the views and then afterApply. Commands left in the queue are replayed to
 * views that attach later.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `TaskView$$State` : MvpViewState<TaskView>(), TaskView {

    /**
     * SkipStrategy does not keep this command in the queue, so an error raised while no view is
     * attached is dropped.
     */
    inner class ShowUnknownErrorCommand : ViewCommand<TaskView>("showUnknownError", SkipStrategy::class.java){
        override fun apply(view: TaskView) {
            view.showUnknownError()
        }
    }

    override fun showUnknownError() {
        val mVc = ShowUnknownErrorCommand()
        viewCommands.beforeApply(mVc)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnknownError()
        }
        viewCommands.afterApply(mVc)
    }

    inner class ShowNetworkConnectionErrorCommand : ViewCommand<TaskView>("showNetworkConnectionError", SkipStrategy::class.java){
        override fun apply(view: TaskView) {
            view.showNetworkConnectionError()
        }
    }

    override fun showNetworkConnectionError() {
        val mVc = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(mVc)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNetworkConnectionError()
        }
        viewCommands.afterApply(mVc)
    }

    /**
     * AddToEndSingleStrategy keeps only the last queued command of this type, so a reattached view
     * sees only the most recent removal.
     */
    inner class RemoveTaskFromListCommand(val task: ChatTaskData): ViewCommand<TaskView>("removeTaskFromList", AddToEndSingleStrategy::class.java){
        override fun apply(view: TaskView) {
            view.removeTaskFromList(task)
        }
    }

    override fun removeTaskFromList(task: ChatTaskData) {
        val mVc = RemoveTaskFromListCommand(task)
        viewCommands.beforeApply(mVc)
        // Returning here leaves the command queued by beforeApply, so a view that attaches later
        // still gets the removal replayed.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.removeTaskFromList(task)
        }
        viewCommands.afterApply(mVc)
    }

    inner class TestCommand(val id: Int): ViewCommand<TaskView>("test", AddToEndSingleStrategy::class.java){
        override fun apply(view: TaskView) {
            view.test(id)
        }
    }

    /**
     * Follows the same flow as the removal, and only the latest id is kept for replay.
     */
    override fun test(id: Int) {
        val mVc = TestCommand(id)
        viewCommands.beforeApply(mVc)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.test(id)
        }
        viewCommands.afterApply(mVc)
    }
}
