/*
 * Screen contract for the task list: active and deleted task lists replace any earlier list when
 * replayed to a reattached view, while a share image file is delivered only once.
 */
package com.jalverio.organizer.tasksflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.tasksflow.domain.TaskForList
import java.io.File
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TaskListView : BaseView {

    fun showTasks(tasks: List<TaskForList>)
    fun showDeletedTasks(tasks: List<TaskForList>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShare(imageFile: File)
}
