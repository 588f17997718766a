/*
 * Reads reminders from ReminderDao and turns each joined row into a FilledReminderWithAffairId,
 * which pairs the converted reminder with its affair id. The active and completed lists differ
 * only in the flag passed to the DAO and in the log tag. The id lookups pass the DAO result
 * straight through.
 */
package com.jalverio.organizer.remindersflow.data

import android.util.Log
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.database.mapper.toFilledReminder
import com.jalverio.organizer.database.model.ReminderWithAffairId
import com.jalverio.organizer.remindersflow.domain.FilledReminderWithAffairId
import com.jalverio.organizer.remindersflow.domain.ReminderListRepository
import javax.inject.Inject

class ReminderListRepositoryImpl @Inject constructor(
    private val reminderDao: ReminderDao
) : ReminderListRepository {

    /**
     * Passes true to the DAO. The DAO result must not be null: a null list throws
     * NullPointerException at the assertion, before any mapping or logging happens.
     */
    override suspend fun getActiveReminderList(): List<FilledReminderWithAffairId> {
        val list = reminderDao
            .getReminderWithAffairIdList(true)!!
            .map { it.toFilledReminderWithAffairId() }

        Log.d(TAG_ACTIV_REMINDER, "list: $list")
        return list
    }

    /**
     * Follows the same path as the active list, but passes false as the flag.
     */
    override suspend fun getCompletedReminderList(): List<FilledReminderWithAffairId> {
        val list = reminderDao
            .getReminderWithAffairIdList(false)!!
            .map { it.toFilledReminderWithAffairId() }

        Log.d(TAG_COMPLETED_REMINDER, "list: $list")
        return list
    }

    override suspend fun getIdByContent(content: String): List<Long> =
        reminderDao.getIdByContentReminder(content)

    override suspend fun getCompleteIdByContentReminder(
        content: String,
        isActive: Boolean
    ): List<Long> = reminderDao.getCompleteIdByContentReminder(content, isActive)

    /**
     * Only the nested reminder is converted; affairId is passed through unchanged.
     */
    private fun ReminderWithAffairId.toFilledReminderWithAffairId() =
        FilledReminderWithAffairId(
            reminder.toFilledReminder(),
            affairId
        )

    companion object {
        private const val TAG_ACTIV_REMINDER = "ReminderActivRepo"
        private const val TAG_COMPLETED_REMINDER = "ReminderComplRepo"
    }
}
