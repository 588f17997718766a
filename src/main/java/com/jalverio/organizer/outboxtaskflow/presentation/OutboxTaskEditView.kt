/*
 * Declares what the presenter can tell the task edit screen to do: set the title and item list,
 * show the assignee, postpone date and time, progress and errors. Each method's strategy decides
 * whether a call is kept for a view that is detached or recreated.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import android.net.Uri

import com.jalverio.organizer.common.presentation.BaseView

import java.io.File

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

/**
 * Methods with no annotation of their own use this strategy. A call is queued, run once on an
 * attached view and then dropped, so errors, dialogs and single list edits are never replayed.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface OutboxTaskEditView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreation()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEditing()

    fun initTitle(title: String)

    /**
     * Only the latest full list is kept, so a recreated view is rebuilt from it rather than from
     * add and remove calls it already received.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateItems(items: List<TaskItemEditViewModel>)

    fun addItem(position: Int, item: TaskItemEditViewModel)

    fun removeItem(position: Int)

    fun focusOnItem(position: Int)

    fun showEmptyTitleError()

    fun showEmptyTaskItemError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBlockingProgress(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAssignee(name: String, photoUri: Uri? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectTimeInFutureMessage(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPutOffUntill(show: Boolean)

    fun showConnectionErrorWhileSaving()

    fun showShare(imageFile: File)

    fun showDatePickerDialog(initialDate: LocalDate)

    fun showTimePickerDialog(initialTime: LocalTime)

    fun showDateTimePostpone(dateTime: ZonedDateTime)
}
