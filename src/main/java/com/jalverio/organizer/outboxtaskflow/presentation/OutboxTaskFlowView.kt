/*
 * Declares the flow's view contract; AddToEndSingle makes the view state keep only the latest
 * initBackground for views that reattach.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OutboxTaskFlowView : BaseView {

    fun initBackground(backgroundIndex: Int)

}
