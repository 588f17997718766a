/*
 * Sits between a presenter and the attached TaskListView instances, recording each call as a
 * ViewCommand so a view that attaches later can have it replayed. Each method builds its command
 * and hands it to viewCommands.beforeApply, where the command's strategy decides whether it is
 * kept. If no view is attached, the method returns early and any kept command waits for replay.
 * Otherwise it calls the same method on every attached view and then calls afterApply. The list
 * calls use AddToEndSingleStrategy, the share call uses OneExecutionStateStrategy, and the two
 * error calls use SkipStrategy.
 */
package com.jalverio.organizer.tasksflow.presentation

import com.jalverio.organizer.tasksflow.domain.TaskForList
import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `TaskListView$$State` : MvpViewState<TaskListView>(), TaskListView {

    inner class ShowTasksCommand(@JvmField val tasks: List<TaskForList>)
        : ViewCommand<TaskListView>("showTasks", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TaskListView) {
            view.showTasks(tasks)
        }
    }

    override fun showTasks(tasks: List<TaskForList>) {
        val command = ShowTasksCommand(tasks)
        // This must come before the early return, otherwise a list sent while no view is attached
        // would be lost instead of replayed on attach; the single-tag strategy drops any earlier
        // showTasks command, so only the latest list is kept.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTasks(tasks)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDeletedTasksCommand(@JvmField val tasks: List<TaskForList>)
        : ViewCommand<TaskListView>("showDeletedTasks", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TaskListView) {
            view.showDeletedTasks(tasks)
        }
    }

    override fun showDeletedTasks(tasks: List<TaskForList>) {
        val command = ShowDeletedTasksCommand(tasks)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDeletedTasks(tasks)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowShareCommand(@JvmField val imageFile: File)
        : ViewCommand<TaskListView>("showShare", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TaskListView) {
            view.showShare(imageFile)
        }
    }

    override fun showShare(imageFile: File) {
        val command = ShowShareCommand(imageFile)
        viewCommands.beforeApply(command)
        // With no view attached the share command stays queued and reaches the next attaching view
        // once; after a direct delivery, afterApply removes it so it does not repeat.
        if (hasNotView()) return
        for (view in views) {
            view.showShare(imageFile)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNetworkConnectionErrorCommand()
        : ViewCommand<TaskListView>("showNetworkConnectionError", SkipStrategy::class.java) {

        override fun apply(view: TaskListView) {
            view.showNetworkConnectionError()
        }
    }

    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)
        // SkipStrategy keeps nothing, so an error raised while no view is attached is dropped
        // rather than shown later.
        if (hasNotView()) return
        for (view in views) {
            view.showNetworkConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUnknownErrorCommand()
        : ViewCommand<TaskListView>("showUnknownError", SkipStrategy::class.java) {

        override fun apply(view: TaskListView) {
            view.showUnknownError()
        }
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
}
