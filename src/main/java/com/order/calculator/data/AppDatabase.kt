/*
 * Room database with one entity table, exposed as a lazily built process-wide singleton through
 * getInstance, which callers use to reach the theme DAO.
 */
package com.order.calculator.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.order.calculator.network.ThemesResponse

@Database(
    entities = [ThemesResponse::class],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun themeResponseDao(): ThemesResponseDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase {
            val checkInstance = INSTANCE
            if (checkInstance != null) {
                return checkInstance
            }
            // This is double-checked locking. The volatile field lets the fast path skip the lock,
            // and the second read inside the lock stops two threads that both saw null from
            // building two databases.
            return synchronized(this) {
                val instance = INSTANCE
                if (instance != null) {
                    instance
                } else {
                    buildDatabase(context).also { INSTANCE = it }
                }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
        }
    }
}
