/*
 * Registers, under the ReminderListFragment class key, a builder that creates a fresh
 * ReminderListComponent for a given fragment. It binds the fragment's remindersType and finds the
 * nearest HasChildDependencies holder. It then takes ReminderListDependencies from that holder's
 * map and hands them to the component.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.remindersflow.ui.ReminderListFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object ReminderListComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(ReminderListFragment::class)
    @JvmStatic
    fun provideReminderListComponentBuilder(): InjectorBuilder<*> = object :
        InjectorBuilder<ReminderListFragment> {

        override fun build(target: ReminderListFragment): Injector<ReminderListFragment> {
            // remindersType is read from the fragment before the holder search and bound as an
            // instance, so it is available to the component's graph.
            val builder = DaggerReminderListComponent
                .builder()
                .remindersType(target.remindersType)

            // Nearest ancestor fragment first, then the activity, then the application
            val hasChildDependencies =
                generateSequence(target.parentFragment) { it.parentFragment }
                    .firstOrNull { it is HasChildDependencies }
                    ?.let { it as HasChildDependencies }
                    ?: (target.activity as? HasChildDependencies)
                    ?: target.activity?.application as? HasChildDependencies
                    ?: error(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                    )

            // The holder's map must contain an entry keyed by ReminderListDependencies; if the
            // entry is missing, this cast throws. If no holder exists anywhere in the chain, error
            // has already thrown IllegalStateException before this point.
            val dependencies =
                hasChildDependencies.dependencies[ReminderListDependencies::class.java]
                        as ReminderListDependencies

            return builder
                .reminderListDependencies(dependencies)
                .build()
        }
    }
}
