/*
 * Maps the reminder list interactor and repository interfaces to their implementations in the
 * reminders flow graph.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.remindersflow.data.ReminderListRepositoryImpl
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractor
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractorImpl
import com.jalverio.organizer.remindersflow.domain.ReminderListRepository
import dagger.Binds
import dagger.Module

@Module
interface RemindersModule {

    @Binds
    @PerFlow
    fun provideReminderListInteractor(
        reminderListInteractorImpl: ReminderListInteractorImpl
    ): ReminderListInteractor

    @Binds
    @PerFlow
    fun provideReminderListRepository(
        reminderListRepositoryImpl: ReminderListRepositoryImpl
    ): ReminderListRepository
}
