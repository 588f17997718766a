/*
 * Declares what the reminder list screen can be told to do: toggle a loading indicator and show a
 * list of reminders paired with affair ids.
 */
package com.jalverio.organizer.remindersflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.remindersflow.domain.FilledReminderWithAffairId
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command is replayed to a view that attaches later, keeping only the latest call per method.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ReminderListView: BaseView {
	fun showLoading(show: Boolean)
	fun showReminders(remindersForDayList: List<FilledReminderWithAffairId>)
}
