/*
 * Declares the one screen command, which shows a reminder's text and its epoch-millisecond time,
 * and Moxy replays only its latest call.
 */
package com.jalverio.organizer.reminderflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ReminderView : BaseView {
    fun initReminder(content: String, selectedDateTime: Long)
}
