/*
 * Declares what the inbox task screen can display; by default each call keeps only its latest
 * value for replay.
 */
package com.jalverio.organizer.inboxtaskflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.tasks.domain.InboxTask
import com.jalverio.organizer.tasks.domain.InboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InboxTaskView : BaseView {

    fun showLoading(show: Boolean)

    fun showTask(inboxTaskWithItems: TaskWithItems<InboxTask, InboxTaskItem>)

    /**
     * Overrides the interface default so the dialog is shown at most once rather than replayed on
     * every attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDoneDialog(taskItemId: Long)

}
