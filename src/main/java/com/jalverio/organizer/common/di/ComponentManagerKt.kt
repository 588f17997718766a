/*
 * Wraps a lambda as an InjectorBuilder, star-typed to fit ComponentManager's builders map.
 */
package com.jalverio.organizer.common.di

inline fun <T> InjectorBuilder(crossinline builder: (T) -> Injector<T>): InjectorBuilder<*> =
    object : InjectorBuilder<T> {
        override fun build(target: T): Injector<T> = builder(target)
    }
