/*
 * Registers, under the App class key, a builder that creates AppComponent for the running App.
 */
package com.order.calculator.di

import android.app.Application

import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.order.calculator.App

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object AppComponentBuilderModule {

    @Provides
    @JvmStatic
    @ClassKey(App::class)
    @IntoMap
    fun provideAppComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<App> {
            override fun build(target: App): Injector<App> {
                // Each call creates a new component with its own set of singleton instances, and
                // target is bound as its Application.
                return DaggerAppComponent.builder()
                    .application(target)
                    .build()
            }
        }
    }
}
