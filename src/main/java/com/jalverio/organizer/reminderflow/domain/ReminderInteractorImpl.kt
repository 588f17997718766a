/*
 * Coordinates reminder actions across the reminder store, the alarm scheduler and three change
 * channels that tell observers to reload. Writes go to the repository first. Where an alarm is
 * involved, it is then set with the stored id and content. A Unit is then sent on the relevant
 * channel. Reads pass straight through, except that id 0 yields EmptyReminder without touching the
 * repository.
 */
package com.jalverio.organizer.reminderflow.domain

import android.util.Log

import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.calculateAlarmTime
import com.jalverio.organizer.reminders.domain.EmptyReminder
import com.jalverio.organizer.reminders.domain.FilledReminder
import com.jalverio.organizer.reminders.domain.Reminder
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.reminders.domain.isTimeSelectedInFuture

import javax.inject.Inject

class ReminderInteractorImpl @Inject constructor(
    private val reminderRepository: ReminderRepository,
    private val reminderAlarmRepository: ReminderAlarmRepository,
    private val affairReminderChangesChannel: AffairReminderChangesChannel,
    private val remindersChangesChannel: RemindersChangesChannel,
    private val currentReminderChangesChannel: CurrentReminderChangesChannel
) : ReminderInteractor {

    override suspend fun getReminder(id: Long): Reminder {
        return if (id == 0L) EmptyReminder else reminderRepository.getReminder(id)
    }

    override suspend fun getIdByContentReminder(content: String): List<Long> {
        return reminderRepository.getIdByContentReminder(content)
    }

    override suspend fun saveReminder(reminder: FilledReminder): Long {
        // -1: empty content, -2: time is not in the future
        if (reminder.content.isEmpty()) return -1L
        if (!reminder.date.isTimeSelectedInFuture()) return -2L

        // The alarm is keyed by the id the repository returns, so saving must come before
        // scheduling; also returns that id unchanged to the caller.
        return reminderRepository.saveReminder(reminder).also { id ->
            reminderAlarmRepository.setReminderAlarm(
                id,
                reminder.content,
                reminder.date.calculateAlarmTime(reminder.intervalBefore)
            )
            remindersChangesChannel.send(Unit)
        }
    }

    override suspend fun deferReminder(reminderId: Long, deferredTime: Long) {
        val reminder = reminderRepository.getReminder(reminderId)
        Log.d("deferReminder", "deferReminder")

        // A repeated reminder keeps its stored time and only gets a one-off alarm at deferredTime.
        // A one-off reminder has its stored time replaced, both the list and current-reminder
        // observers are signalled, and then the alarm is moved.
        if (reminder.isRepeated) {
            reminderAlarmRepository.setReminderAlarm(reminder.id, reminder.content, deferredTime)
        } else {
            reminderRepository.updateReminderTime(reminder.id, deferredTime)
            remindersChangesChannel.send(Unit)
            currentReminderChangesChannel.send(Unit)
            reminderAlarmRepository.setReminderAlarm(reminder.id, reminder.content, deferredTime)
        }
    }

    /**
     * Only affair observers are signalled here; the reminders channel is not.
     */
    override suspend fun saveAffairReminder(affairReminderId: Long, affairId: Long, reminderId: Long) {
        reminderRepository.saveAffairReminder(affairReminderId, affairId, reminderId)
        affairReminderChangesChannel.send(Unit)
    }

    override suspend fun getAffairTitle(affairId: Long): String =
        reminderRepository.getAffairTitle(affairId)

    override suspend fun deleteReminders(reminderId: Long) {
        reminderRepository.deleteReminders(reminderId)
        remindersChangesChannel.send(Unit)
    }

    /**
     * Unlike deleteReminders, this sends no change signal, so list observers are not told of the
     * removal.
     */
    override suspend fun deleteRemindersByContent(content: String) =
        reminderRepository.deleteRemindersByContent(content)
}
