/*
 * Keys Dagger multibound map entries by a ComponentDependencies subtype's class, matching the key
 * type of HasChildDependencies.dependencies.
 */
package com.jalverio.organizer.common.di

import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ComponentDependenciesKey(
    val value: KClass<out ComponentDependencies>
)
