/*
 * Wraps a note DAO and a directory DAO so that reads pass straight through as LiveData streams,
 * while each write is a suspend function that runs its DAO call on Dispatchers.IO. Deleting and
 * archiving rewrite a note's directoryId and keep the previous one in savedDirectoryId, which
 * restoreNote later reads back. One shared instance is handed out by getInstance.
 */
package com.order.keepnote.data

import androidx.lifecycle.LiveData
import com.order.keepnote.data.dao.NoteDao
import com.order.keepnote.data.dao.NotesDirectoryDao
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.note.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotesRepository(private val dao: NoteDao, private val directoriesDao: NotesDirectoryDao) {

    fun getAllDirectories(): LiveData<List<NotesDirectory>> = directoriesDao.getAllDirectories()

    fun getDirectory(id: Long): LiveData<NotesDirectory> = directoriesDao.getDirectory(id)

    suspend fun deleteDirectory(directory: NotesDirectory): Unit =
            withContext(Dispatchers.IO) { directoriesDao.deleteDirectory(directory) }

    /**
     * Unlike the Unit-typed writes, this and addNote return whatever the DAO insert returns.
     */
    suspend fun createDirectory(newDirectory: NotesDirectory) =
            withContext(Dispatchers.IO) { directoriesDao.insertDirectory(newDirectory) }

    suspend fun editDirectory(directory: NotesDirectory): Unit =
            withContext(Dispatchers.IO) { directoriesDao.updateDirectory(directory) }

    fun getAllNotes(): LiveData<List<Note>> = dao.getAllNotes()

    fun getNote(id: Long): LiveData<Note> = dao.getNote(id)

    suspend fun addNote(note: Note) = withContext(Dispatchers.IO) { dao.insertNote(note) }

    suspend fun addNotes(notes: List<Note>): Unit = withContext(Dispatchers.IO) { dao.insertNotes(notes) }

    // Directory 2 holds deleted notes: deleting from there is permanent, otherwise the note is moved
    // there and its current directory is remembered for restoring.
    suspend fun deleteNote(note: Note): Unit =
            withContext(Dispatchers.IO) {
                if (note.directoryId == 2L) dao.deleteNote(note)
                else dao.updateNote(note.copy(directoryId = 2L, savedDirectoryId = note.directoryId))
            }

    /**
     * Removes the row whatever directory the note is in, bypassing the move to directory 2 that
     * deleteNote does.
     */
    suspend fun deleteMaxNote(note: Note): Unit = withContext(Dispatchers.IO) { dao.deleteNote(note) }

    suspend fun deleteNotes(notes: List<Note>): Unit = withContext(Dispatchers.IO) { dao.deleteNotes(notes) }

    // Directory 3 holds archived notes.
    suspend fun archiveNote(note: Note): Unit =
            withContext(Dispatchers.IO) { dao.updateNote(note.copy(directoryId = 3L, savedDirectoryId = note.directoryId)) }

    /**
     * Worked example: a note in directory 5 that is archived becomes directoryId 3 with
     * savedDirectoryId 5, and restoring it puts it back in 5. savedDirectoryId is left as it is.
     */
    suspend fun restoreNote(note: Note): Unit =
            withContext(Dispatchers.IO) { dao.updateNote(note.copy(directoryId = note.savedDirectoryId)) }

    suspend fun deleteAllNotes(): Unit = withContext(Dispatchers.IO) { dao.deleteAllNotes() }

    suspend fun editNote(note: Note): Unit = withContext(Dispatchers.IO) { dao.updateNote(note) }

    companion object {
        @Volatile
        private var instance: NotesRepository? = null

        /**
         * The second null check inside synchronized stops two racing threads from each building an
         * instance. Once one exists, the DAOs passed in later calls are ignored.
         */
        fun getInstance(eventDao: NoteDao, directoriesDao: NotesDirectoryDao) =
                instance ?: synchronized(this) { instance ?: NotesRepository(eventDao, directoriesDao).also { instance = it }
                }
    }
}
