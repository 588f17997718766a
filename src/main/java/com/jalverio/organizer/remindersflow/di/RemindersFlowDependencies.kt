/*
 * Lists what the reminders flow must receive from its parent: the DAO plus the services it
 * forwards to the list screens.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowReachableScreens

interface RemindersFlowDependencies : FlowDependencies {
    /**
     * Used to build ReminderListRepositoryImpl inside the flow.
     */
    fun reminderDao(): ReminderDao
    fun remindersFlowReachableScreens(): RemindersFlowReachableScreens
    fun remindersChangesChannel(): RemindersChangesChannel
    fun deleteReminderUseCase(): DeleteReminderUseCase
}
