/*
 * Lists what ReminderComponent may draw from its parent: the interactor, the current-reminder
 * change channel, the reminder id qualified as ReminderId, and the reachable screens, all exposed
 * by ReminderFlowComponent.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens

interface ReminderDependencies :
    ScreenDependencies {

    fun reminderInteractor(): ReminderInteractor

    fun currentReminderChangesChannel(): CurrentReminderChangesChannel

    @Ids.ReminderId
    fun reminderId(): Long

    fun reminderFlowReachableScreens(): ReminderFlowReachableScreens
}
