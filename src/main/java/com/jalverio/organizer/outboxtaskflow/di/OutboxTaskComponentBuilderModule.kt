/*
 * Adds a factory under the OutboxTaskFragment class key that builds the fragment's Dagger
 * component. The factory finds a dependency holder by walking up the fragment's parents, then
 * trying the activity, then the application. It passes that holder's OutboxTaskDependencies entry
 * to the component builder.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object OutboxTaskComponentBuilderModule {
    @Provides
    @IntoMap
    @JvmStatic
    @ClassKey(OutboxTaskFragment::class)
    fun provideOutboxTaskComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<OutboxTaskFragment> {
            override fun build(target: OutboxTaskFragment): Injector<OutboxTaskFragment> {
                val builder = DaggerOutboxTaskComponent.builder()

                // The nearest ancestor wins: the sequence starts at the direct parent and stops at
                // the first HasChildDependencies, or yields null once it passes the top fragment.
                val dependenciesParentFragment = generateSequence(target.parentFragment) { it.parentFragment }
                    .firstOrNull { it is HasChildDependencies }

                val activity = target.activity
                val dependencies = when {
                    dependenciesParentFragment != null -> dependenciesParentFragment as HasChildDependencies
                    activity is HasChildDependencies -> activity
                    else -> activity?.application as? HasChildDependencies
                        ?: error("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target")
                }

                // The cast throws if the holder's map has no OutboxTaskDependencies entry.
                builder.outboxTaskDependencies(dependencies.dependencies[OutboxTaskDependencies::class.java] as OutboxTaskDependencies)

                return builder.build()
            }
        }
    }
}
