/*
 * Dagger module for a per-flow scope. It binds the reminder interactor and both repository
 * interfaces to their implementations, and it supplies one change channel, so classes injected
 * from the same @PerFlow component share these instances. The channel is created in the companion
 * object because @Binds methods can only alias an existing implementation and cannot build one.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl
import com.jalverio.organizer.reminderflow.data.ReminderRepositoryImpl
import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmRepository
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor
import com.jalverio.organizer.reminderflow.domain.ReminderInteractorImpl
import com.jalverio.organizer.reminderflow.domain.ReminderRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlin.jvm.JvmStatic

@Module
abstract class ReminderFlowModule {

    @PerFlow
    @Binds
    abstract fun provideReminderInteractor(reminderInteractorImpl: ReminderInteractorImpl): ReminderInteractor

    @PerFlow
    @Binds
    abstract fun provideReminderRepository(reminderRepositoryImpl: ReminderRepositoryImpl): ReminderRepository

    @PerFlow
    @Binds
    abstract fun provideReminderAlarmRepository(reminderAlarmRepositoryImpl: ReminderAlarmRepositoryImpl): ReminderAlarmRepository

    @Module
    companion object {
        /**
         * Delegates BroadcastChannel<Unit> to a ConflatedBroadcastChannel, so only the latest
         * signal is kept: a new subscriber gets the last sent Unit at once, and a burst of sends
         * collapses into one.
         */
        @PerFlow
        @Provides
        @JvmStatic
        fun provideCurrentReminderChangesChannel(): CurrentReminderChangesChannel =
            object : CurrentReminderChangesChannel,
                BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
    }
}
