/*
 * Injects an AlarmsRestoreWorker by building a new AlarmsRestoreComponent from the
 * ReminderServiceDependencies registered on the application context. Each call creates a fresh
 * component, so @PerService instances last only for that one injection.
 */
package com.jalverio.organizer.reminderflow.di.restoreservice

import androidx.work.Worker
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.reminderflow.data.AlarmsRestoreWorker
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies

fun AlarmsRestoreWorker.inject() {
    val builder = DaggerAlarmsRestoreComponent.builder()
    // Viewing this as a Worker is what gives access to applicationContext.
    val worker: Worker = this
    // The application context holds the dependencies of child components
    if (worker.applicationContext !is HasChildDependencies) {
        throw IllegalStateException(
            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $worker"
        )
    }
    // If the lookup yields null, the cast to the non-null type throws instead of passing null to
    // the builder.
    val dependencies = (worker.applicationContext as HasChildDependencies)
        .dependencies[ReminderServiceDependencies::class.java] as ReminderServiceDependencies
    builder
        .reminderServiceDependencies(dependencies)
        .build()
        .inject(this)
}
