/*
 * Wraps RemindersDao behind a process-wide singleton. Reads hand back the DAO's LiveData
 * unchanged. Writes are suspend functions that switch to Dispatchers.IO before calling the
 * blocking DAO method. Callers get the instance through getInstance and then observe or await
 * these results.
 */
package com.order.keepnote.data

import androidx.lifecycle.LiveData
import com.order.keepnote.data.dao.RemindersDao
import com.order.keepnote.model.Reminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemindersRepository(
        private val dao: RemindersDao
) {
    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: RemindersRepository? = null

        fun getInstance(dao: RemindersDao): RemindersRepository {
            // Double-checked locking: once instance is set, the volatile read skips the lock. The
            // dao passed on any later call is ignored, so the first caller's DAO is kept for the
            // life of the process.
            return instance ?: synchronized(this) {
                instance ?: RemindersRepository(dao).also { instance = it }
            }
        }
    }

    fun getAllReminders(): LiveData<List<Reminder>> {
        return dao.getAllReminders()
    }

    fun getReminder(id: Long): LiveData<Reminder> {
        return dao.getReminder(id)
    }

    /**
     * Returns the Long row id produced by the REPLACE insert.
     */
    suspend fun addReminder(note: Reminder) = withContext(Dispatchers.IO) {
        return@withContext dao.insertReminder(note)
    }

    suspend fun addReminders(notes: List<Reminder>) = withContext(Dispatchers.IO) {
        dao.insertReminders(notes)
    }

    suspend fun deleteReminder(note: Reminder) = withContext(Dispatchers.IO) {
        dao.deleteReminder(note)
    }

    suspend fun deleteAllReminders() = withContext(Dispatchers.IO) {
        dao.deleteAllReminders()
    }

    suspend fun editReminder(note: Reminder) = withContext(Dispatchers.IO) {
        dao.updateReminder(note)
    }
}
