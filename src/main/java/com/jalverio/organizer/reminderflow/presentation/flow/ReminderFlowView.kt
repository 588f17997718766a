/*
 * Declares the reminder screen's dialogs; the interface-level OneExecutionStateStrategy means each
 * call is delivered once and not replayed.
 */
package com.jalverio.organizer.reminderflow.presentation.flow

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReminderFlowView : BaseView {
    fun showNeedDeferDialog(content: String)

    fun showDeferIntervalDialog()
}
