/*
 * Declares the affair screen's commands. The interface-wide strategy keeps only the latest
 * initAffair and the latest initItems for replay to a re-attached view.
 */
package com.jalverio.organizer.affairflow.presentation

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairItem
import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AffairView : BaseView {
    fun initAffair(affair: Affair)

    fun initItems(items: List<AffairItem>)
}
