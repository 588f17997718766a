/*
 * Declares the Room queries for the directories table. It offers observable LiveData reads, a
 * blocking one-shot lookup, and blocking writes.
 */
package com.order.keepnote.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.order.keepnote.model.NotesDirectory

@Dao
interface NotesDirectoryDao {

    @Query("SELECT * FROM directories ORDER BY id")
    fun getAllDirectories(): LiveData<List<NotesDirectory>>

    @Query("SELECT * FROM directories WHERE id = :id")
    fun getDirectory(id: Long): LiveData<NotesDirectory>

    /**
     * Runs the same query as getDirectory, but blocks the calling thread until the row is read and
     * returns it directly instead of through LiveData.
     */
    @Query("SELECT * FROM directories WHERE id = :id")
    fun getDirectoryNow(id: Long): NotesDirectory

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDirectory(directory: NotesDirectory): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDirectories(directories: List<NotesDirectory>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDirectory(directory: NotesDirectory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDirectories(directories: List<NotesDirectory>)

    /**
     * Room matches the row to delete by the entity's primary key, not by all of its fields.
     */
    @Delete
    fun deleteDirectory(directory: NotesDirectory)

    @Query("DELETE FROM directories")
    fun deleteAllDirectories()
}
