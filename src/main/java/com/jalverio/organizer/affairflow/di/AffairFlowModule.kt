/*
 * Supplies the flow-scoped bindings behind AffairFlowComponent. The interactor and repository
 * interfaces are bound to their implementations, and two notification channels are created. Each
 * binding is PerFlow, so one instance of each lives as long as one flow component and is shared by
 * every screen that draws from it.
 */
package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.data.AffairRepositoryImpl
import com.jalverio.organizer.affairflow.data.AffairUpdatesChannel
import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel
import com.jalverio.organizer.affairflow.domain.AffairInteractor
import com.jalverio.organizer.affairflow.domain.AffairInteractorImpl
import com.jalverio.organizer.affairflow.domain.AffairRepository
import com.jalverio.organizer.common.di.PerFlow

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

/**
 * Module which binds the affair flow interfaces and provides its channels.
 */
@Module
abstract class AffairFlowModule {

    @PerFlow
    @Binds
    abstract fun provideAffairInteractor(affairInteractorImpl: AffairInteractorImpl): AffairInteractor

    @PerFlow
    @Binds
    abstract fun provideAffairRepository(affairRepositoryImpl: AffairRepositoryImpl): AffairRepository

    @Module
    companion object {

        @PerFlow
        @Provides
        @JvmStatic
        fun provideAffairUpdatesChannel(): AffairUpdatesChannel {
            // Delegating to a ConflatedBroadcastChannel gives the marker interface a working
            // implementation. It keeps only the latest Unit, so a subscriber that opens late still
            // sees that an update happened.
            return object : AffairUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
        }

        @PerFlow
        @Provides
        @JvmStatic
        fun provideAffairBackgroundChangeChannel(): AffairBackgroundChangeChannel {
            return object: AffairBackgroundChangeChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
        }
    }
}
