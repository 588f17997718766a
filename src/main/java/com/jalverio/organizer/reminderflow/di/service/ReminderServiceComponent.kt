/*
 * Dagger component that injects ReminderService, fed by ReminderServiceDependencies. It combines
 * the shared alarm-repository binding with the service's own interactor and repository bindings.
 */
package com.jalverio.organizer.reminderflow.di.service

import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerService
import com.jalverio.organizer.reminderflow.data.ReminderService
import dagger.Component

@PerService
@Component(
    dependencies = [
        ReminderServiceDependencies::class
    ],
    modules = [
        BaseServiceModule::class,
        ReminderServiceModule::class
    ]
)
interface ReminderServiceComponent : Injector<ReminderService>
