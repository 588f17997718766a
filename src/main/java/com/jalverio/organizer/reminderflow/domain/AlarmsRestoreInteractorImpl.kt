/*
 * Re-registers an alarm for each active reminder, blocking the calling thread until it finishes.
 * It reads active reminders from RemindersRepository, works out each alarm time from the
 * reminder's date, and passes the id, content and time to ReminderAlarmRepository.
 */
package com.jalverio.organizer.reminderflow.domain

import com.jalverio.organizer.reminders.domain.calculateAlarmTime
import com.jalverio.organizer.reminders.domain.calculateRepeatAlarmTime
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class AlarmsRestoreInteractorImpl @Inject constructor(
    private val remindersRepository: RemindersRepository,
    private val reminderAlarmRepository: ReminderAlarmRepository
) : AlarmsRestoreInteractor {
    /**
     * runBlocking lets a non-suspending caller use the suspending repository read, and the call
     * returns only after every alarm has been set.
     */
    override fun restoreAlarms() = runBlocking {
        val reminders = remindersRepository.getActiveReminders()
        reminders.forEach { reminder ->
            val alarmTime: Long = if (reminder.isRepeated) {
                reminder.date.calculateRepeatAlarmTime(
                    reminder.repeatInterval
                )
            } else {
                reminder.date.calculateAlarmTime(
                    reminder.intervalBefore
                )
            }
            reminderAlarmRepository.setReminderAlarm(reminder.id, reminder.content, alarmTime)
        }
    }
}
