/*
 * Lists the services a reminder list screen needs from its parent flow, including the interactor,
 * reachable screens, change channel and delete use case.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractor
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowReachableScreens

interface ReminderListDependencies : ScreenDependencies {
    /**
     * Within the reminders flow, this is the per-flow interactor bound in RemindersModule.
     */
    fun reminderListInteractor(): ReminderListInteractor
    fun remindersFlowReachableScreens(): RemindersFlowReachableScreens
    fun remindersChangesChannel(): RemindersChangesChannel
    fun deleteReminderUseCase(): DeleteReminderUseCase
}
