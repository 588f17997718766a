/*
 * Dagger component whose only input is NotificationsServiceDependencies; it injects
 * NotificationsService through the Injector contract.
 */
package com.jalverio.organizer.notifications.di

import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.notifications.NotificationsService
import dagger.Component

@Component(
    dependencies = [NotificationsServiceDependencies::class]
)
interface NotificationsServiceComponent: Injector<NotificationsService>
