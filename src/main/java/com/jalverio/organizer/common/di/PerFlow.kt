/*
 * Dagger scope that keeps one instance of each annotated binding per PerFlow-scoped component.
 */
package com.jalverio.organizer.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFlow
