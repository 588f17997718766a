/*
 * Provides a SearchChannel backed by a ConflatedBroadcastChannel seeded with an initial value, so
 * each new subscriber first receives the latest string and slow readers see only the newest one.
 */
package com.jalverio.organizer.common.di

import com.jalverio.organizer.common.presentation.SearchChannel
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

@Module
object SearchModule {
    @Reusable
    @Provides
    @JvmStatic
    fun provideSearchChannel(): SearchChannel = object : SearchChannel,
        BroadcastChannel<String> by ConflatedBroadcastChannel("") {}
}
