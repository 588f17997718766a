/*
 * Declares the view contract that adds two calls to the base view, each kept for replay to views
 * that attach later.
 */
package com.jalverio.organizer.taskchatflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.taskchatflow.domain.ChatTaskData
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TaskView : BaseView {

    /**
     * Only the newest call of this method stays queued for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun removeTaskFromList(task: ChatTaskData)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun test(id: Int)
}
