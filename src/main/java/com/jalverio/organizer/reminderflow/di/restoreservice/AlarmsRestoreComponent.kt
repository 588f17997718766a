/*
 * Dagger component that injects an AlarmsRestoreWorker. Its DAOs and managers come from
 * ReminderServiceDependencies, and it combines the shared service bindings with the
 * restore-specific ones, all under the same @PerService scope.
 */
package com.jalverio.organizer.reminderflow.di.restoreservice

import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerService
import com.jalverio.organizer.reminderflow.data.AlarmsRestoreWorker
import com.jalverio.organizer.reminderflow.di.service.BaseServiceModule
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies
import dagger.Component

@PerService
@Component(
    dependencies = [
        ReminderServiceDependencies::class
    ],
    modules = [
        BaseServiceModule::class,
        AlarmsRestoreModule::class
    ]
)
interface AlarmsRestoreComponent : Injector<AlarmsRestoreWorker>
