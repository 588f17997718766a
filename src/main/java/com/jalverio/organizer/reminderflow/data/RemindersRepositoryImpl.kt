/*
 * Returns the active reminders by asking ReminderDao for rows with the flag true and mapping each
 * entity to FilledReminder.
 */
package com.jalverio.organizer.reminderflow.data

import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.database.mapper.toFilledReminder
import com.jalverio.organizer.reminderflow.domain.RemindersRepository
import com.jalverio.organizer.reminders.domain.FilledReminder

import javax.inject.Inject

class RemindersRepositoryImpl @Inject constructor(
    private val reminderDao: ReminderDao
) : RemindersRepository {
    /**
     * The non-null assertion throws if the DAO returns null, while an empty list maps to an empty
     * result.
     */
    override suspend fun getActiveReminders(): List<FilledReminder> =
        reminderDao.getReminders(true)!!.map { it.toFilledReminder() }
}
