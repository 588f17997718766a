/*
 * Declares the main flow screen's commands. The interface-level OneExecutionStateStrategy delivers
 * each one once, and the command waits in the queue if no view is attached.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface MainFlowView : BaseView {
    fun openNavDrawer(open: Boolean)
    fun showBackgroundSelectDialog(backgroundIndex: Int)
    fun showLanguageSelectDialog()
    fun updateBackground(backgroundIndex: Int)
}
