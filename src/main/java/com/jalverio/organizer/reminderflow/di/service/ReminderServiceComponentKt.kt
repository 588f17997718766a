/*
 * Injects a ReminderService by building a new ReminderServiceComponent from the dependencies
 * stored on its application context. It follows the same steps as the worker injector but reaches
 * the context through Context.
 */
package com.jalverio.organizer.reminderflow.di.service

import android.content.Context
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.reminderflow.data.ReminderService

fun ReminderService.inject() {
    val builder = DaggerReminderServiceComponent.builder()
    val context: Context = this
    // The application context holds the dependencies of child components
    if (context.applicationContext !is HasChildDependencies) {
        throw IllegalStateException(
            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $context"
        )
    }
    // A null lookup result makes this cast throw, so a missing registration fails here.
    val dependencies = (context.applicationContext as HasChildDependencies)
        .dependencies[ReminderServiceDependencies::class.java] as ReminderServiceDependencies
    builder
        .reminderServiceDependencies(dependencies)
        .build()
        .inject(this)
}
