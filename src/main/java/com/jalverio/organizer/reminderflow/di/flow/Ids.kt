/*
 * Qualifier annotations that tell apart the three Long identifiers bound in the flow component, so
 * Dagger can inject each one separately.
 */
package com.jalverio.organizer.reminderflow.di.flow

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention.RUNTIME

class Ids private constructor() {

    @Qualifier
    @Retention(RUNTIME)
    annotation class ReminderId

    @Qualifier
    @Retention(RUNTIME)
    annotation class AffairId

    @Qualifier
    @Retention(RUNTIME)
    annotation class AffairReminderId
}
