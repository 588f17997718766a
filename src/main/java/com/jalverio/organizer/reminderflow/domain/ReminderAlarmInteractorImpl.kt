/*
 * Handles a fired alarm for one reminder by loading it and picking one of three branches from its
 * repeat settings. A one-off reminder is marked completed. A repeated reminder gets its next alarm
 * scheduled. When the repeat interval is 14, the reminder is also marked completed and its repeat
 * period is advanced before the next alarm is set. Every branch ends by sending Unit on
 * RemindersChangesChannel so that listeners reload.
 */
package com.jalverio.organizer.reminderflow.domain

import android.util.Log
import com.jalverio.organizer.reminders.domain.FilledReminder
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.reminders.domain.calculateRepeatAlarmTime
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class ReminderAlarmInteractorImpl @Inject constructor(
    private val reminderRepository: ReminderRepository,
    private val reminderAlarmRepository: ReminderAlarmRepository,
    private val remindersChangesChannel: RemindersChangesChannel
) : ReminderAlarmInteractor {
    /**
     * Blocks the caller until the repository writes and the change signal have finished.
     */
    override fun processReminder(reminderId: Long) = runBlocking {
        Log.d("INTERACTOR", "processReminder")
        val reminder = reminderRepository.getReminder(reminderId)
        Log.d("INTERACTOR", "reminder: $reminder")
        when {
            !reminder.isRepeated -> {
                markReminderAsCompleted(reminder)
                notifyReminderFired()
            }
            reminder.repeatInterval.toLong() != 14L -> {
                setNextAlarm(reminder)
                notifyReminderFired()
            }
            else -> {
                // Repeat interval 14: mark completed and advance the repeat period before rescheduling
                markReminderAsCompleted(reminder)
                // The status and period updates run before scheduling, but setNextAlarm still
                // reads the date loaded at the start, not the updated record.
                markReminderPeriod(reminder)
                setNextAlarm(reminder)
                notifyReminderFired()
            }
        }
    }

    private fun setNextAlarm(reminder: FilledReminder) {
        val alarmTime = reminder.date.calculateRepeatAlarmTime(
            reminder.repeatInterval
        )
        reminderAlarmRepository.setReminderAlarm(reminder.id, reminder.content, alarmTime)
    }

    private suspend fun markReminderAsCompleted(reminder: FilledReminder) {
        // Passing false clears the status flag, which this class uses to mean completion.
        reminderRepository.updateReminderStatus(reminder.id, false)
    }

    private suspend fun markReminderPeriod(reminder: FilledReminder) {
        reminderRepository.updateReminderRepeat(reminder.id)
    }

    private fun notifyReminderFired() = runBlocking {
        // Unit carries no data; receivers only learn that reminders changed.
        remindersChangesChannel.send(Unit)
    }
}
