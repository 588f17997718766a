/*
 * Lists what ReminderFlowComponent needs from the holder above it: change channels for reminders
 * and affair reminders, the transition channel, the reminder and affair DAOs, alarm and
 * notification managers, speech and input helpers, the delete use case, reachable screens and the
 * current flow info holder. ReminderFlowComponentBuilderModule fetches an implementation from the
 * nearest HasChildDependencies map, keyed by this interface's class.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager
import com.jalverio.organizer.reminderflow.data.ReminderNotificationManager
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor

interface ReminderFlowDependencies :
    FlowDependencies {

    /**
     * Each method here becomes a binding that ReminderFlowComponent's modules and its child
     * dependency interfaces can draw on.
     */
    fun remindersChangesChannel(): RemindersChangesChannel

    fun affairReminderChangesChannel(): AffairReminderChangesChannel

    fun transitionToReminderChannel(): TransitionToReminderChannel

    fun reminderDao(): ReminderDao

    fun affairDao(): AffairDao

    fun speechRecognitionInteractor(): SpeechRecognitionInteractor

    fun inputConnectionHolder(): InputConnectionHolder

    fun reminderAlarmManager(): ReminderAlarmManager

    fun reminderNotificationManager(): ReminderNotificationManager

    fun reminderFlowReachableScreens(): ReminderFlowReachableScreens

    fun deleteReminderUseCase(): DeleteReminderUseCase

    fun currentFlowInfoHolder(): CurrentFlowInfoHolder
}
