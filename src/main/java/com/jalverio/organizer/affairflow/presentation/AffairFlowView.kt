/*
 * Declares the background setter for the affair flow view; the interface-wide AddToEndSingle
 * strategy replays only the latest call.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AffairFlowView : BaseView {

    fun initBackground(backgroundIndex: Int)
}
