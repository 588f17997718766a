/*
 * Bindings specific to ReminderServiceComponent: the alarm interactor and ReminderRepository
 * resolve to their implementations, one instance each per component. The restore module binds
 * RemindersRepository instead.
 */
package com.jalverio.organizer.reminderflow.di.service

import com.jalverio.organizer.common.di.PerService
import com.jalverio.organizer.reminderflow.data.ReminderRepositoryImpl
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractor
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractorImpl
import com.jalverio.organizer.reminderflow.domain.ReminderRepository
import dagger.Binds
import dagger.Module

@Module
interface ReminderServiceModule {

    @PerService
    @Binds
    fun provideReminderAlarmInteractor(reminderAlarmInteractorImpl: ReminderAlarmInteractorImpl): ReminderAlarmInteractor

    @PerService
    @Binds
    fun provideReminderRepository(reminderRepositoryImpl: ReminderRepositoryImpl): ReminderRepository
}
