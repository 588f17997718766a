/*
 * Dagger component for the calendar flow, built from CalendarFlowDependencies plus the
 * CalendarFlowModule and CoroutinesModule bindings, acting as CalendarFlowFragment's Injector
 * within the PerFlow scope.
 */
package com.jalverio.organizer.calendarflow.di

import com.jalverio.organizer.calendarflow.ui.CalendarFlowFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow

import dagger.Component

@PerFlow
@Component(
    dependencies = [CalendarFlowDependencies::class],
    modules = [
        CoroutinesModule::class,
        CalendarFlowModule::class
    ]
)
interface CalendarFlowComponent : Injector<CalendarFlowFragment>
