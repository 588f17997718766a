/*
 * Builds the Dagger component for NotificationsService from dependencies held by the application
 * context, then injects them into the service.
 */
package com.jalverio.organizer.notifications.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.notifications.NotificationsService

fun NotificationsService.inject() {
    // Runs before the cast below, so an application without HasChildDependencies fails with a
    // clear IllegalStateException instead of a cast error.
    check(applicationContext is HasChildDependencies) {
        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $this"
    }
    DaggerNotificationsServiceComponent.builder()
        .notificationsServiceDependencies(
            (applicationContext as HasChildDependencies).dependencies[NotificationsServiceDependencies::class.java]
                as NotificationsServiceDependencies
        ).build()
        .inject(this)
}
