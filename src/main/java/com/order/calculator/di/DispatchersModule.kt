/*
 * Binds the app's DispatchersProvider implementation and exposes the three standard coroutine
 * dispatchers as scoped bindings. All three share the type CoroutineDispatcher, so each carries a
 * Coroutines qualifier; without it Dagger would reject them as duplicate bindings. Each injection
 * site must use the matching qualifier.
 */
package com.order.calculator.di

import com.jalverio.organizer.common.DispatchersProvider
import com.jalverio.organizer.common.di.Coroutines
import com.order.calculator.AppDispatchersProvider

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@Suppress("unused")
abstract class DispatchersModule {

    @Binds
    @Singleton
    abstract fun provideDispatchersProvider(
        appDispatchersProvider: AppDispatchersProvider
    ): DispatchersProvider

    @Module
    companion object {

        @Provides
        @Coroutines.MainDispatcher
        @Singleton
        @JvmStatic
        fun provideForegroundDispatcher(): CoroutineDispatcher {
            // Dispatchers.Main needs an Android main-dispatcher implementation on the runtime
            // classpath; without one, the first use throws.
            return Dispatchers.Main
        }

        @Provides
        @Coroutines.IODispatcher
        @Singleton
        @JvmStatic
        fun provideIODispatcher(): CoroutineDispatcher {
            return Dispatchers.IO
        }

        @Provides
        @Coroutines.ComputationDispatcher
        @Singleton
        @JvmStatic
        fun provideComputationDispatcher(): CoroutineDispatcher {
            return Dispatchers.Default
        }
    }
}
