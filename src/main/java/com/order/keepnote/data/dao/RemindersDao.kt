/*
 * Declares the Room queries for the reminders table, with observable reads and blocking writes
 * that RemindersRepository wraps.
 */
package com.order.keepnote.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.order.keepnote.model.Reminder

@Dao
interface RemindersDao {

    /**
     * Rows sort by id first, and reminderDate DESC only orders rows that share an id. For example,
     * ids 1 and 2 always come out as 1 then 2, whatever their dates.
     */
    @Query("SELECT * FROM reminders ORDER BY id, reminderDate DESC")
    fun getAllReminders(): LiveData<List<Reminder>>

    @Query("SELECT * FROM reminders WHERE id = :id")
    fun getReminder(id: Long): LiveData<Reminder>

    /**
     * Returns the inserted row id, which RemindersRepository.addReminder passes back to its
     * caller.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReminder(reminder: Reminder): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReminders(reminders: List<Reminder>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateReminder(reminder: Reminder)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateReminders(reminders: List<Reminder>)

    @Delete
    fun deleteReminder(reminder: Reminder)

    @Query("DELETE FROM reminders")
    fun deleteAllReminders()
}
