/*
 * Implements the reminder repository over ReminderDao and AffairDao, converting between
 * FilledReminder and its database entity with the mapper functions. Most methods forward their
 * arguments to one DAO call and return its result unchanged. saveReminder also chooses between
 * update and insert, and getAffairTitle is the only method that reads from the affair table.
 */
package com.jalverio.organizer.reminderflow.data

import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.database.entity.AffairReminder
import com.jalverio.organizer.database.mapper.toFilledReminder
import com.jalverio.organizer.database.mapper.toReminderEntity
import com.jalverio.organizer.reminderflow.domain.ReminderRepository
import com.jalverio.organizer.reminders.domain.FilledReminder

import javax.inject.Inject

class ReminderRepositoryImpl @Inject constructor(
    private val reminderDao: ReminderDao,
    private val affairDao: AffairDao
) : ReminderRepository {
    /**
     * The non-null assertion throws NullPointerException when no row matches reminderId, so
     * callers get either a mapped reminder or an exception, never null.
     */
    override suspend fun getReminder(reminderId: Long): FilledReminder =
        reminderDao.getReminder(reminderId)!!.toFilledReminder()

    override suspend fun getIdByContentReminder(content: String): List<Long> =
        reminderDao.getIdByContentReminder(content)

    override suspend fun saveReminder(reminder: FilledReminder): Long {
        val newReminder = reminder.toReminderEntity()
        // An id of 0 marks a reminder that is not stored yet. For example, id 5 updates that row
        // and returns 5, while id 0 inserts a new row and returns whatever insertReminder yields.
        return if (newReminder.id != 0L) {
            reminderDao.updateReminder(newReminder)
            reminder.id
        } else {
            reminderDao.insertReminder(newReminder)
        }
    }

    override suspend fun updateReminderStatus(reminderId: Long, isActive: Boolean) {
        reminderDao.updateReminderActiveStatus(reminderId, isActive)
    }

    override suspend fun updateReminderRepeat(reminderId: Long) {
        reminderDao.updateReminderRepeat(reminderId)
    }

    override suspend fun updateReminderTime(reminderId: Long, time: Long) {
        reminderDao.updateReminderTime(reminderId, time)
    }

    override suspend fun saveAffairReminder(
        affairReminderId: Long,
        affairId: Long,
        reminderId: Long
    ) {
        // Links an affair to a reminder by storing one AffairReminder row, built from the three
        // ids in the order given.
        reminderDao.insertAffairReminder(AffairReminder(affairReminderId, affairId, reminderId))
    }

    override suspend fun getAffairTitle(affairId: Long): String = affairDao.getAffairTitle(affairId)

    override suspend fun deleteReminders(reminderId: Long) {
        reminderDao.deleteReminder(reminderId)
    }

    override suspend fun deleteRemindersByContent(content: String) {
        reminderDao.deleteReminderByContent(content)
    }
}
