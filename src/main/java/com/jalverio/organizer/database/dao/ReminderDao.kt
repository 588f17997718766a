/*
 * Room data access for reminders and for their links to affairs through the affairreminder table.
 * It covers lookup by description or id, inserts that replace on conflict, updates of the date,
 * the active flag or the whole row, and advancing the date of repeating reminders. It also covers
 * deletion by id or description, and two joined listings. getReminderWithAffairIdList returns only
 * reminders that are linked to an affair. getReminderWithOptionalAffairList returns inactive
 * reminders whether or not they have an affair.
 */
package com.jalverio.organizer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalverio.organizer.database.entity.AffairReminder
import com.jalverio.organizer.database.entity.Reminder
import com.jalverio.organizer.database.model.ReminderWithAffairId
import com.jalverio.organizer.database.model.ReminderWithOptionalAffair

@Dao
interface ReminderDao {
    /**
     * LIMIT 1 means the list holds at most one element, and an unmatched description gives an
     * empty list.
     */
    @Query("SELECT * FROM reminder WHERE reminder.description = :content LIMIT 1")
    suspend fun getIdByContentReminder(content :String) :  kotlin.collections.List<Long>

    /**
     * Same lookup as above, but narrowed to reminders whose active flag equals isActive.
     */
    @Query("SELECT * FROM reminder WHERE reminder.description = :content AND reminder.isActive = :isActive LIMIT 1")
    suspend fun getCompleteIdByContentReminder(content :String, isActive: Boolean) :  kotlin.collections.List<Long>


    @Query("UPDATE reminder SET date = :date WHERE id = :reminderId")
    suspend fun updateReminderTime(reminderId : Long, date: Long)

    @Query("DELETE FROM reminder WHERE id = :reminderId")
    suspend fun deleteReminder(reminderId : Long)

    /**
     * Deletes every reminder whose description matches exactly, not only the first one.
     */
    @Query("DELETE FROM reminder WHERE description = :content")
    suspend fun deleteReminderByContent(content : String)

    /**
     * Advances the date by its own interval, e.g. date 1000 with interval 600 becomes
     * 1600. Each call adds one more interval.
     */
    @Query("UPDATE reminder SET date = date + interval WHERE id = :reminderId")
    suspend fun updateReminderRepeat(reminderId: Long)

    @Query("SELECT * FROM reminder WHERE id = :reminderId LIMIT 1")
    suspend fun getReminder(reminderId: Long): Reminder?

    @Query("SELECT * FROM reminder WHERE isActive = :isActive ORDER BY timestamp ASC")
    suspend fun getReminders(isActive: Boolean): List<Reminder>?

    @Insert(onConflict = REPLACE)
    suspend fun insertReminder(reminder: Reminder): Long

    /**
     * Changes only the flag and leaves date and interval as they are, so the reminder can be
     * reactivated later with its schedule intact.
     */
    @Query("UPDATE reminder SET isActive = :isActive WHERE id = :reminderId")
    suspend fun updateReminderActiveStatus(reminderId: Long, isActive: Boolean)

    /**
     * REPLACE on an update means that a row clashing on a unique key is deleted before this row is
     * written.
     */
    @Update(onConflict = REPLACE)
    suspend fun updateReminder(reminder: Reminder)

    /**
     * IGNORE leaves an existing link row untouched when a new link conflicts with it.
     */
    @Insert(onConflict = IGNORE)
    suspend fun insertAffairReminder(affairReminder: AffairReminder)


    /**
     * The INNER JOIN drops reminders that have no link row, and a reminder linked to two affairs
     * appears once per link.
     */
    @Query("SELECT reminder.id, reminder.description, reminder.date, reminder.timestamp," +
            " reminder.interval, reminder.isActive, affairreminder.affairId AS affairId " +
            "FROM reminder INNER JOIN affairreminder ON (affairreminder.reminderId = " +
                                "reminder.id AND affairreminder.affairId IS NOT NULL) " +
            "WHERE reminder.isActive = :isActive ORDER BY date")
    suspend fun getReminderWithAffairIdList(isActive: Boolean): List<ReminderWithAffairId>?

    @Transaction
    @Query("SELECT reminder.id, reminder.description, reminder.date, reminder.timestamp, " +
            " reminder.interval, reminder.isActive, affair.id as themeAffairId, " +
            "affair.title as themeText FROM reminder " +
            "LEFT JOIN affairreminder " +
            "ON affairreminder.reminderId = reminder.id " +
            "LEFT JOIN affair " +
            "ON affairreminder.affairId = affair.id " +
            "WHERE reminder.isActive = 0 ORDER BY reminder.date")
    /**
     * Fixed to isActive = 0 with no parameter. A reminder without a link or affair row comes with
     * a null affair.
     */
    suspend fun getReminderWithOptionalAffairList(): List<ReminderWithOptionalAffair>
}
