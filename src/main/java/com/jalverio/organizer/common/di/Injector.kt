/*
 * Injects its dependencies into a given target of type T.
 */
package com.jalverio.organizer.common.di

interface Injector<T> {
    fun inject(target: T)
}
