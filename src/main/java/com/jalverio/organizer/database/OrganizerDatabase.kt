/*
 * Declares the Room database: its eleven entity tables at schema version 1, the date converter and
 * the DAO accessors that Room implements. Callers get it through getInstance, which builds one
 * shared instance using double-checked locking. The first time the file is created, the onCreate
 * callback passes that instance to DatabasePrepopulationHelper to seed the default categories.
 * Because fallbackToDestructiveMigration is set, raising the version without a migration drops
 * every table and its data.
 */
package com.jalverio.organizer.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalverio.organizer.database.converter.DateConverter
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.database.dao.InboxTaskDao
import com.jalverio.organizer.database.dao.MessageDao
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.database.dao.UserDao
import com.jalverio.organizer.database.entity.Affair
import com.jalverio.organizer.database.entity.AffairItem
import com.jalverio.organizer.database.entity.AffairReminder
import com.jalverio.organizer.database.entity.Category
import com.jalverio.organizer.database.entity.InboxTask
import com.jalverio.organizer.database.entity.InboxTaskItem
import com.jalverio.organizer.database.entity.Message
import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem
import com.jalverio.organizer.database.entity.Reminder
import com.jalverio.organizer.database.entity.User

@Database(entities = [User::class, Message::class, Category::class, Reminder::class,
    AffairReminder::class, Affair::class, AffairItem::class, InboxTask::class, InboxTaskItem::class,
    OutboxTask::class, OutboxTaskItem::class], version = 1)
@TypeConverters(DateConverter::class)
abstract class OrganizerDatabase: RoomDatabase() {
    companion object {
        private const val NAME = "organizer.db"

        /**
         * Volatile so that a write made under the lock is seen by the unlocked first read in
         * getInstance on other threads.
         */
        @Volatile
        private var INSTANCE: OrganizerDatabase? = null

        fun getInstance(context: Context,
                        prepopulationHelper: DatabasePrepopulationHelper): OrganizerDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two threads that both saw null do not build two
                // databases.
                INSTANCE ?: buildDatabase(context, prepopulationHelper).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context,
                                  prepopulationHelper: DatabasePrepopulationHelper): OrganizerDatabase =
            Room.databaseBuilder(context, OrganizerDatabase::class.java, NAME)
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // Room opens the file lazily on the first query, after build has returned
                        // and INSTANCE is set. So getInstance here returns the existing instance
                        // instead of recursing into another build.
                        prepopulationHelper.prepopulateDatabase(
                            getInstance(context, prepopulationHelper)
                        )
                    }
                })
            .fallbackToDestructiveMigration()
            .build()
    }

    // Room implementation creates a function implementing the method from the dao class.
    abstract fun categoryDao(): CategoryDao

    abstract fun messageDao(): MessageDao

    abstract fun affairDao(): AffairDao

    abstract fun reminderDao(): ReminderDao

    abstract fun userDao(): UserDao

    abstract fun inboxTaskDao(): InboxTaskDao

    abstract fun outboxTaskDao(): OutboxTaskDao
}
