/*
 * Binds the calendar flow's domain interfaces to their implementations, which Dagger builds
 * through their @Inject constructors. The PerFlow scope keeps one repository and one interactor
 * per component instance.
 */
package com.jalverio.organizer.calendarflow.di

import com.jalverio.organizer.calendarflow.data.CalendarRepositoryImpl
import com.jalverio.organizer.calendarflow.domain.CalendarInteractor
import com.jalverio.organizer.calendarflow.domain.CalendarInteractorImpl
import com.jalverio.organizer.calendarflow.domain.CalendarRepository
import com.jalverio.organizer.common.di.PerFlow

import dagger.Binds
import dagger.Module

@Module
interface CalendarFlowModule {

    @Binds
    @PerFlow
    fun provideCalendarRepository(calendarRepositoryImpl: CalendarRepositoryImpl): CalendarRepository

    @Binds
    @PerFlow
    fun provideCalendarInteractor(calendarInteractorImpl: CalendarInteractorImpl): CalendarInteractor
}
