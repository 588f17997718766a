/*
 * Declares the dispatchers and dispatcher provider that parents hand to child components;
 * qualifiers tell the two same-typed dispatchers apart.
 */
package com.jalverio.organizer.common.di

import com.jalverio.organizer.common.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher

interface CommonDependencies : ComponentDependencies {
    @Coroutines.IODispatcher
    fun ioDispatcher(): CoroutineDispatcher

    @Coroutines.MainDispatcher
    fun foregroundDispatcher(): CoroutineDispatcher

    fun dispatchersProvider(): DispatchersProvider
}
