/*
 * Provides one BackgroundManager per component, built on the default SharedPreferences from
 * AppModule.
 */
package com.order.calculator.di

import android.content.SharedPreferences

import com.jalverio.organizer.mainflow.data.BackgroundManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object BackgroundModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideBackgroundManager(prefs: SharedPreferences): BackgroundManager {
        return BackgroundManager(prefs)
    }
}
