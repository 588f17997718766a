/*
 * Declares the Room queries for the notes table, and Room generates the implementation. List and
 * single-note reads return LiveData that emits again when the table changes. The write methods are
 * plain blocking calls meant for a background thread.
 */
package com.order.keepnote.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.order.keepnote.model.note.Note

@Dao
interface NoteDao {

    @Query("SELECT * FROM notes ORDER BY id")
    fun getAllNotes(): LiveData<List<Note>>

    @Query("SELECT * FROM notes WHERE id = :id")
    fun getNote(id: Long): LiveData<Note>

    /**
     * On a key conflict, REPLACE deletes the old row and inserts the new one. The returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNote(note: Note): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotes(notes: List<Note>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateNote(note: Note)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateNotes(notes: List<Note>)

    @Delete
    fun deleteNote(note: Note)

    @Delete
    fun deleteNotes(notes: List<Note>)

    @Query("DELETE FROM notes")
    fun deleteAllNotes()
}
