/*
 * Lists the calls the edit presenter makes on its screen: loading an affair, adding, removing and
 * focusing checklist items, save-check messages and the toolbar title. The interface-wide
 * OneExecutionStateStrategy keeps each call queued until one view has received it.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AffairEditView : BaseView {
    fun initNewAffair(initialItem: AffairItemViewModel)

    fun initAffair(viewModel: AffairViewModel)

    fun addItem(position: Int, item: AffairItemViewModel)

    fun addItem(item: AffairItemViewModel)

    fun removeItem(position: Int)

    fun focusOnItem(position: Int)

    fun updateCurrentPosition(deletedItemPosition: Int)

    fun showEmptyTitleMessage()

    fun showEmptyItemsMessage()

    fun showToolbarTitle(title: String)
}
