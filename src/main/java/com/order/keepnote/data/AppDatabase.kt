/*
 * Room database over the notes, directories and reminders tables, with RoomConverters for field
 * types. getInstance hands out one shared instance per process, built on first use. The creation
 * callback seeds the default directories right after the tables are first created.
 */
package com.order.keepnote.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.order.keepnote.data.dao.NoteDao
import com.order.keepnote.data.dao.NotesDirectoryDao
import com.order.keepnote.data.dao.RemindersDao
import com.order.keepnote.model.NotesDirectory
import com.order.keepnote.model.Reminder
import com.order.keepnote.model.RoomConverters
import com.order.keepnote.model.note.Note

@Database(
    entities = [Note::class, NotesDirectory::class, Reminder::class],
    version = 1,
    exportSchema = true
)
@TypeConverters(RoomConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
    abstract fun notesDirectoriesDao(): NotesDirectoryDao
    abstract fun remindersDao(): RemindersDao

    companion object {
        /**
         * Volatile so the unlocked read below sees an instance fully built by another thread.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            val checkInstance = INSTANCE
            if (checkInstance != null) {
                return checkInstance
            }
            return synchronized(this) {
                val instance = INSTANCE
                // Checked again under the lock, so two threads that both saw null build only one
                // database.
                if (instance != null) {
                    instance
                } else {
                    buildDatabase(context).also { INSTANCE = it }
                }
            }
        }

        /**
         * Writes the default directories (1 home, 2 trash, 3 archive) when the database is
         * created, so they exist before any note refers to them.
         */
        val defaultDirectoriesCallback = object : RoomDatabase.Callback() {
            // Runs once, when the database file is first created, and not on later opens.
            override fun onCreate(db: SupportSQLiteDatabase) {
                NotesDirectory.defaultDirectories.forEach { directory ->
                    val values = ContentValues()
                    values.put("id", directory.id)
                    values.put("name", directory.name)
                    // CONFLICT_REPLACE overwrites any row with the same id instead of failing.
                    db.insert("directories", SQLiteDatabase.CONFLICT_REPLACE, values)
                }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // Room opens a file of this name in the app's database folder.
            return Room.databaseBuilder(context, AppDatabase::class.java, "keepnote_database")
                .addCallback(defaultDirectoriesCallback)
                .build()
        }
    }
}
