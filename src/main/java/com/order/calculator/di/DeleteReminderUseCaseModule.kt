/*
 * Wires the reminder deletion use case and the cancelers it depends on. The abstract @Binds
 * methods map interfaces to their implementations, while the companion object builds the concrete
 * notification and alarm managers and the change-signal channel. The notification manager and the
 * alarm manager are each reachable both as their own type and as a canceler interface, and both
 * routes yield the same scoped instance.
 */
package com.order.calculator.di

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.jalverio.organizer.reminderflow.data.DeleteReminderRepositoryImpl
import com.jalverio.organizer.reminderflow.data.ReminderAlarmCanceler
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager
import com.jalverio.organizer.reminderflow.data.ReminderNotificationCanceler
import com.jalverio.organizer.reminderflow.data.ReminderNotificationManager
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderRepository
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCaseImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

@Module
abstract class DeleteReminderUseCaseModule {

    @Binds
    @Singleton
    abstract fun provideDeleteReminderRepository(
        deleteReminderRepositoryImpl: DeleteReminderRepositoryImpl
    ): DeleteReminderRepository

    @Binds
    @Singleton
    abstract fun provideDeleteReminderUseCase(
        deleteReminderUseCaseImpl: DeleteReminderUseCaseImpl
    ): DeleteReminderUseCase

    @Binds
    @Singleton
    abstract fun provideReminderNotificationCanceler(
        reminderNotificationManager: ReminderNotificationManager
    ): ReminderNotificationCanceler

    @Binds
    @Singleton
    abstract fun provideReminderAlarmCanceler(
        reminderAlarmManager: ReminderAlarmManager
    ): ReminderAlarmCanceler

    @Module
    @Suppress("unused")
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun provideReminderNotificationManager(
            context: Context,
            activityClass: Class<out AppCompatActivity>
        ): ReminderNotificationManager {
            return ReminderNotificationManager(context, activityClass)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideReminderAlarmManager(
            context: Context
        ): ReminderAlarmManager {
            return ReminderAlarmManager(context)
        }

        /**
         * A ConflatedBroadcastChannel keeps only the latest value and hands it to each new
         * subscriber, so Unit works as a pure change signal. Sends never suspend, and repeated
         * signals sent before a read collapse into one.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideAffairReminderChangesChannel(): AffairReminderChangesChannel =
            object : AffairReminderChangesChannel,
                BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    }
}
