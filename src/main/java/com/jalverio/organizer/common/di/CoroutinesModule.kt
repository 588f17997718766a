/*
 * Combines the main-qualified dispatcher with a SupervisorJob, so a failing child coroutine in
 * this context does not cancel its sibling coroutines.
 */
package com.jalverio.organizer.common.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutinesModule {
    @Reusable
    @Provides
    @JvmStatic
    fun provideForegroundContext(
        @Coroutines.MainDispatcher foregroundDispatcher: CoroutineDispatcher
    ): CoroutineContext {
        return foregroundDispatcher + SupervisorJob()
    }
}
