/*
 * Restore-specific bindings for AlarmsRestoreComponent. The reminders repository and the alarms
 * restore interactor interfaces resolve to their implementations, one instance each per component.
 * It can be an interface because it holds only @Binds methods, which Dagger implements itself.
 */
package com.jalverio.organizer.reminderflow.di.restoreservice

import com.jalverio.organizer.common.di.PerService
import com.jalverio.organizer.reminderflow.data.RemindersRepositoryImpl
import com.jalverio.organizer.reminderflow.domain.AlarmsRestoreInteractor
import com.jalverio.organizer.reminderflow.domain.AlarmsRestoreInteractorImpl
import com.jalverio.organizer.reminderflow.domain.RemindersRepository
import dagger.Binds
import dagger.Module

@Module
interface AlarmsRestoreModule {

    @PerService
    @Binds
    fun provideRemindersRepository(remindersRepositoryImpl: RemindersRepositoryImpl): RemindersRepository

    @PerService
    @Binds
    fun provideAlarmsRestoreInteractor(alarmsRestoreInteractorImpl: AlarmsRestoreInteractorImpl): AlarmsRestoreInteractor
}
