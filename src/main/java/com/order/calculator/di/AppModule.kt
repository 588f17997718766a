/*
 * Binds app-wide implementations to their interfaces and provides platform objects derived from
 * the Application: the Context, a font loaded from assets, default shared preferences, the locale
 * store and the Lingver instance. Singleton entries are created once per AppComponent. Reusable
 * entries may be cached, but sharing is not guaranteed.
 */
package com.order.calculator.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface

import androidx.preference.PreferenceManager

import com.jalverio.organizer.affairflow.domain.AffairImageGenerationUseCaseImpl
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.mainflow.data.ProfileHolderImpl
import com.jalverio.organizer.mainflow.domain.SUPPORTED_LANGUAGES
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskImageGenerationUseCaseImpl
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import com.order.calculator.data.CurrentFlowInfoHolderImpl
import com.order.calculator.ui.IntentHandler
import com.order.calculator.ui.IntentHandlerImpl
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.PreferenceLocaleStore

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.util.Locale

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
abstract class AppModule {

    /**
     * Reusable lets Dagger reuse an instance where convenient, but it may create more than one, so
     * ProfileHolderImpl cannot count on being unique.
     */
    @Reusable
    @Binds
    abstract fun provideProfileHolder(impl: ProfileHolderImpl): ProfileHolder

    /**
     * With Singleton scope, every injection point in this component shares one IntentHandlerImpl
     * and any state it holds.
     */
    @Singleton
    @Binds
    abstract fun provideIntentHandler(impl: IntentHandlerImpl): IntentHandler

    @Singleton
    @Binds
    abstract fun provideCurrentFlowInfoHolder(
        impl: CurrentFlowInfoHolderImpl
    ): CurrentFlowInfoHolder

    @Reusable
    @Binds
    abstract fun provideAffairImageGenerationUseCase(
        impl: AffairImageGenerationUseCaseImpl
    ): AffairImageGenerationUseCase

    @Binds
    @Reusable
    abstract fun provideOutboxTaskImageGenerationUseCase(
        impl: OutboxTaskImageGenerationUseCaseImpl
    ): OutboxTaskImageGenerationUseCase

    /**
     * Provider functions live in the companion so Dagger can call them statically through
     * JvmStatic, next to the abstract Binds methods above.
     */
    @Module
    companion object {
        @Singleton
        @Provides
        @JvmStatic
        fun provideDefaultErrorHandler() = DefaultErrorHandler()

        /**
         * Exposes the Application as Context, so every Context-taking provider below receives the
         * application context, never an activity.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideContext(application: Application): Context = application

        @Provides
        @Singleton
        @JvmStatic
        fun provideTypeface(context: Context): Typeface {
            // The asset is read once, and Singleton scope caches the resulting Typeface.
            return Typeface.createFromAsset(context.assets, "dinpro_medium.otf")
        }

        /**
         * The default is the device locale when its language code appears in SUPPORTED_LANGUAGES,
         * and English otherwise. Only the language is compared: a device locale en_GB passes if
         * "en" is listed and keeps its country, while a language not in the list falls back to
         * Locale.ENGLISH.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun providePreferenceLocaleStore(
            context: Context
        ) = PreferenceLocaleStore(
            context,
            Locale.getDefault()
                .takeIf { SUPPORTED_LANGUAGES.contains(it.language) } ?: Locale.ENGLISH
        )

        /**
         * Wraps the library's static instance so it can be injected like other bindings.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideLingver(): Lingver = Lingver.getInstance()

        @Provides
        @Singleton
        @JvmStatic
        fun providePrefs(context: Context): SharedPreferences {
            // Within this component, the same SharedPreferences instance is the one
            // BackgroundModule passes to BackgroundManager.
            return PreferenceManager.getDefaultSharedPreferences(context)
        }
    }
}
