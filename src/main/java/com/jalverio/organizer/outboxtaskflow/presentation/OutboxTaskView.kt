/*
 * Declares the outbox task screen's commands for Moxy. Showing the task with its items and the
 * loading flag keep their latest call for views that attach later, while the agree and reject
 * dialogs for a task item's public id run only once.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.tasks.domain.OutboxTask
import com.jalverio.organizer.tasks.domain.OutboxTaskItem
import com.jalverio.organizer.tasks.domain.TaskWithItems
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface OutboxTaskView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTask(outboxTaskWithItems: TaskWithItems<OutboxTask, OutboxTaskItem>)

    fun showAgreeDialog(taskItemPublicId: Long)

    fun showRejectDialog(taskItemPublicId: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(show: Boolean)
}
