/*
 * Loads either the active or the completed reminders from the repository. For repeated reminders,
 * it moves each date forward with calculateRepeatAlarmTime before returning the list. The two id
 * lookups pass straight through to the repository.
 */
package com.jalverio.organizer.remindersflow.domain

import com.jalverio.organizer.reminders.domain.calculateRepeatAlarmTime

import javax.inject.Inject

class ReminderListInteractorImpl @Inject constructor(
    private val reminderListRepository: ReminderListRepository
) : ReminderListInteractor {
    override suspend fun getReminderList(remindersType: Int): List<FilledReminderWithAffairId> {
        // 0 = active reminders, 1 = completed reminders
        val reminderList = when (remindersType) {
            0 -> reminderListRepository.getActiveReminderList()
            1 -> reminderListRepository.getCompletedReminderList()
            else -> error("illegal reminders type")
        }

        // The loop sets reminder.date on each element in place and returns the same list, so no
        // new list is built.
        reminderList.forEach { reminderWithAffairId ->
            val reminder = reminderWithAffairId.reminder
            // Repeat interval 14 is left without recalculating the alarm time
            if (reminder.isRepeated && reminder.repeatInterval != 14) {
                // The recalculated alarm time replaces the date held in memory; nothing is written
                // back through the repository here.
                reminder.date = reminder.date.calculateRepeatAlarmTime(reminder.repeatInterval)
            }
        }

        return reminderList
    }

    override suspend fun getIdByContent(content: String): List<Long> {
        return reminderListRepository.getIdByContent(content)
    }

    override suspend fun getCompleteIdByContentReminder(content: String, isActive: Boolean): List<Long> {
        return reminderListRepository.getCompleteIdByContentReminder(content,isActive)
    }

}
