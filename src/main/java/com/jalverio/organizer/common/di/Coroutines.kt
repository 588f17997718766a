package com.jalverio.organizer.common.di

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Qualifier

/**
 * Groups the qualifiers that let Dagger tell apart same-typed CoroutineDispatcher bindings; the
 * private constructor stops the holder class itself from being instantiated.
 */
class Coroutines private constructor() {
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    annotation class MainDispatcher
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    annotation class IODispatcher
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    annotation class ComputationDispatcher
}
