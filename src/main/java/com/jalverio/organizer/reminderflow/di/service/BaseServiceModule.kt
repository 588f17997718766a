/*
 * Binding shared by both service components: the alarm repository interface resolves to
 * ReminderAlarmRepositoryImpl, and one instance is held per @PerService component.
 */
package com.jalverio.organizer.reminderflow.di.service

import com.jalverio.organizer.common.di.PerService
import com.jalverio.organizer.reminderflow.data.ReminderAlarmRepositoryImpl
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmRepository
import dagger.Binds
import dagger.Module

@Module
interface BaseServiceModule {

    @PerService
    @Binds
    fun provideReminderAlarmRepository(reminderAlarmRepositoryImpl: ReminderAlarmRepositoryImpl): ReminderAlarmRepository
}
