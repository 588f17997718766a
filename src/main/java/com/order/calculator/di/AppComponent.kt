/*
 * Root application component that injects App and assembles app-wide bindings from the listed
 * modules, with singleton scope. It also implements FeaturesDependencies, so its instance exposes
 * those bindings through that interface.
 */
package com.order.calculator.di

import android.app.Application

import com.jalverio.organizer.auth.di.AuthModule
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.order.calculator.App

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Component(
    modules = [
        AppModule::class,
        NavigationModule::class,
        ChildComponentsDependenciesModule::class,
        ChangesChannelsModule::class,
        DispatchersModule::class,
        NetworkModule::class,
        AuthModule::class,
        DatabaseModule::class,
        TextProcessingModule::class,
        CoroutinesModule::class,
        DeleteReminderUseCaseModule::class,
        BackgroundModule::class,
        ContactsModule::class,
        FirebaseModule::class,
        MessageDeleteUseCaseModule::class
    ]
)
@Singleton
interface AppComponent : Injector<App>, FeaturesDependencies {

    /**
     * The Application must be bound through application() before build(). AppModule then exposes
     * it as the Context that the other providers take.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
