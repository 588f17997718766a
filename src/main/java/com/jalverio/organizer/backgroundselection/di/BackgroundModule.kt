/*
 * Dagger module that supplies the background-change channel, backed by a conflated broadcast
 * channel so a new subscriber receives only the latest Unit signal.
 */
package com.jalverio.organizer.backgroundselection.di

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel
import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlin.jvm.JvmStatic

@Module
object BackgroundModule {

    @JvmStatic
    @Provides
    @Reusable
    fun provideBackgroundChangeChannel(): BackgroundChangeChannel =
        object : BackgroundChangeChannel,
            BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
}
