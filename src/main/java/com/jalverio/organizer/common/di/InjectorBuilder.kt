/*
 * Creates an Injector for a given target; ComponentManager looks builders up by class.
 */
package com.jalverio.organizer.common.di

interface InjectorBuilder<T> {
    fun build(target: T): Injector<T>
}
