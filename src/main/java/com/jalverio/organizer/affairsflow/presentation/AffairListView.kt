/*
 * View contract for the affair list; by default, Moxy records its calls with the AddToEndSingle
 * strategy.
 */
package com.jalverio.organizer.affairsflow.presentation

import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import com.jalverio.organizer.common.presentation.BaseView
import java.io.File
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AffairListView : BaseView {
    fun showAffairs(affairs: List<AffairWithItemsAndReminderId>)

    /**
     * Overrides the default so that a share request runs once and is not replayed when a view
     * re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShare(imageFile: File)
}
