/*
 * Flow-scoped bindings for MainFlowComponent: interface-to-implementation links for the profile,
 * language and background layers, plus provider functions for objects built here. Because each
 * binding is @PerFlow, it yields one instance per MainFlowComponent. That instance is shared by
 * the flow fragment and by every child component that reaches it through the flow's dependency
 * interfaces.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.mainflow.data.BackgroundRepositoryImpl
import com.jalverio.organizer.mainflow.data.LanguageRepositoryImpl
import com.jalverio.organizer.mainflow.data.ProfileApi
import com.jalverio.organizer.mainflow.data.ProfileRepositoryImpl
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor
import com.jalverio.organizer.mainflow.domain.BackgroundInteractorImpl
import com.jalverio.organizer.mainflow.domain.BackgroundRepository
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel
import com.jalverio.organizer.mainflow.domain.LanguageInteractor
import com.jalverio.organizer.mainflow.domain.LanguageInteractorImpl
import com.jalverio.organizer.mainflow.domain.LanguageRepository
import com.jalverio.organizer.mainflow.domain.ProfileInteractor
import com.jalverio.organizer.mainflow.domain.ProfileInteractorImpl
import com.jalverio.organizer.mainflow.domain.ProfileRepository
import com.jalverio.organizer.mainflow.presentation.MenuController

import dagger.Binds
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

@Module
abstract class MainFlowModule {

    @PerFlow
    @Binds
    abstract fun provideProfileInteractor(profileInteractorImpl: ProfileInteractorImpl): ProfileInteractor

    @PerFlow
    @Binds
    abstract fun provideProfileRepository(profileRepositoryImpl: ProfileRepositoryImpl): ProfileRepository

    @PerFlow
    @Binds
    abstract fun provideLanguageInteractor(languageInteractorImpl: LanguageInteractorImpl): LanguageInteractor

    @PerFlow
    @Binds
    abstract fun provideLanguageRepository(languageRepositoryImpl: LanguageRepositoryImpl): LanguageRepository

    @PerFlow
    @Binds
    abstract fun provideBackgroundInteractor(backgroundInteractorImpl: BackgroundInteractorImpl): BackgroundInteractor

    @PerFlow
    @Binds
    abstract fun provideBackgroundRepository(backgroundRepositoryImpl: BackgroundRepositoryImpl): BackgroundRepository

    @Module
    companion object {

        @PerFlow
        @Provides
        @JvmStatic
        fun provideMenuController(): MenuController = MenuController()

        /**
         * A conflated broadcast channel keeps only the latest Unit, so a lagging subscriber sees
         * at most one pending change. A new subscriber receives the most recent value if one was
         * sent. The anonymous object gains the LanguageChangeChannel type through delegation.
         */
        @PerFlow
        @Provides
        @JvmStatic
        fun provideLanguageChangeChannel(): LanguageChangeChannel =
            object : LanguageChangeChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}

        /**
         * Retrofit generates the ProfileApi implementation from the interface, and the scope keeps
         * one instance per flow.
         */
        @PerFlow
        @Provides
        @JvmStatic
        fun provideProfileApi(retrofit: Retrofit): ProfileApi =
            retrofit.create(ProfileApi::class.java)

    }
}
