/*
 * Builds the single OrganizerDatabase and exposes each of its DAOs as its own singleton binding.
 * Dagger first creates the prepopulation helper, then passes it with the application Context to
 * OrganizerDatabase.getInstance, and then calls one accessor on that database for each DAO type.
 * The database binding is scoped, so every DAO comes from the same database instance.
 */
package com.order.calculator.di

import android.content.Context

import com.jalverio.organizer.database.DatabasePrepopulationHelper
import com.jalverio.organizer.database.OrganizerDatabase
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.database.dao.InboxTaskDao
import com.jalverio.organizer.database.dao.MessageDao
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.database.dao.UserDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic

@Module
@Suppress("unused")
object DatabaseModule {

    /**
     * Receives an unqualified CoroutineContext, so the graph must bind exactly one
     * CoroutineContext without a qualifier for this to resolve.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun providePrepopulationHelper(
        foregroundContext: CoroutineContext,
        context: Context
    ): DatabasePrepopulationHelper {
        return DatabasePrepopulationHelper(foregroundContext, context)
    }

    /**
     * The helper is a parameter here, so Dagger always builds it before the database. Both
     * bindings are scoped, so this graph reaches getInstance at most once.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideDatabase(
        context: Context,
        prepopulationHelper: DatabasePrepopulationHelper
    ): OrganizerDatabase {
        return OrganizerDatabase.getInstance(context, prepopulationHelper)
    }

    /**
     * Scoping each DAO caches the object returned by the first accessor call, so later injections
     * reuse it instead of calling categoryDao again.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideCategoryDao(organizerDatabase: OrganizerDatabase): CategoryDao {
        return organizerDatabase.categoryDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideAffairDao(organizerDatabase: OrganizerDatabase): AffairDao {
        return organizerDatabase.affairDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideReminderDao(organizerDatabase: OrganizerDatabase): ReminderDao {
        return organizerDatabase.reminderDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideOutboxTaskDao(organizerDatabase: OrganizerDatabase): OutboxTaskDao {
        return organizerDatabase.outboxTaskDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideInboxTaskDao(organizerDatabase: OrganizerDatabase): InboxTaskDao {
        return organizerDatabase.inboxTaskDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideUserDao(organizerDatabase: OrganizerDatabase): UserDao {
        return organizerDatabase.userDao()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideMessageDao(organizerDatabase: OrganizerDatabase): MessageDao {
        return organizerDatabase.messageDao()
    }
}
