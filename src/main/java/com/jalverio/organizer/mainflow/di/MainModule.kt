/*
 * Sets up the main flow's data and domain layers for a fragment-scoped component. The repository
 * and interactor interfaces are bound to their implementations, and a private preferences file
 * opened from the Context is wrapped in MainPrefsManager.
 */
package com.jalverio.organizer.mainflow.di

import android.content.Context
import android.content.SharedPreferences

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.mainflow.data.MainPrefsManager
import com.jalverio.organizer.mainflow.data.MainRepositoryImpl
import com.jalverio.organizer.mainflow.domain.MainInteractor
import com.jalverio.organizer.mainflow.domain.MainInteractorImpl
import com.jalverio.organizer.mainflow.domain.MainRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class MainModule {

    @PerFragment
    @Binds
    abstract fun provideMainRepository(repository: MainRepositoryImpl): MainRepository

    @PerFragment
    @Binds
    abstract fun provideMainInteractor(mainInteractor: MainInteractorImpl): MainInteractor

    @Module
    companion object {

        @PerFragment
        @Provides
        @JvmStatic
        fun provideMainPrefs(context: Context): SharedPreferences {
            // Because of @PerFragment scope, one component opens this file once and shares the
            // same SharedPreferences with MainPrefsManager.
            return context.getSharedPreferences("main_prefs", Context.MODE_PRIVATE)
        }

        @PerFragment
        @Provides
        @JvmStatic
        fun provideMainPrefsManager(prefs: SharedPreferences): MainPrefsManager {
            return MainPrefsManager(prefs)
        }
    }
}
