/*
 * Lists what the calendar flow component takes from its parent provider: the reachable navigation
 * screens, change channels for affairs and reminders, and the ReminderDao that
 * CalendarRepositoryImpl reads from.
 */
package com.jalverio.organizer.calendarflow.di

import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.calendarflow.presentation.CalendarFlowReachableScreens
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel

interface CalendarFlowDependencies : FlowDependencies {
    fun calendarFlowReachableScreens(): CalendarFlowReachableScreens
    fun affairsChangesChannel(): AffairsChangesChannel
    fun remindersChangesChannel(): RemindersChangesChannel
    fun reminderDao(): ReminderDao
}
