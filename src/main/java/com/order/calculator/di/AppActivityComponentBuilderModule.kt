/*
 * Registers, under the FlowActivity class key, a builder that creates an AppActivityComponent for
 * a given activity. The builder finds AppActivityDependencies in the map held by the application
 * object and hands it to the generated component builder. This is the component's only source of
 * bindings.
 */
package com.order.calculator.di

import android.content.Context

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.order.calculator.FlowActivity

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object AppActivityComponentBuilderModule {

    @Provides
    @JvmStatic
    @ClassKey(FlowActivity::class)
    @IntoMap
    fun provideAppActivityComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<FlowActivity> {
            override fun build(target: FlowActivity): Injector<FlowActivity> {
                val builder = DaggerAppActivityComponent.builder()
                val context: Context = target
                // The application object must implement HasChildDependencies; otherwise build
                // stops with an IllegalStateException that names the activity.
                if (context.applicationContext !is HasChildDependencies) {
                    throw IllegalStateException(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $context"
                    )
                }
                // The map is looked up by interface class. If there is no entry under that key,
                // the cast below fails and build throws.
                val dependencies =
                    (context.applicationContext as HasChildDependencies).dependencies[AppActivityDependencies::class.java]

                return builder
                    .appActivityDependencies(dependencies as AppActivityDependencies)
                    .build()
            }
        }
    }
}
