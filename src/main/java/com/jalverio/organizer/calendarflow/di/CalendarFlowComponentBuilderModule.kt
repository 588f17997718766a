/*
 * Adds a builder to a Dagger map keyed by CalendarFlowFragment's class, and that builder creates
 * the calendar flow component for one fragment. It looks for a HasChildDependencies provider:
 * first the nearest ancestor fragment, then the activity, then the application. It takes the
 * CalendarFlowDependencies entry from that provider's dependencies map and feeds it to the
 * generated component builder.
 */
package com.jalverio.organizer.calendarflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.calendarflow.ui.CalendarFlowFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object CalendarFlowComponentBuilderModule {

    @Provides
    @JvmStatic
    @IntoMap
    @ClassKey(CalendarFlowFragment::class)
    fun provideCalendarFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<CalendarFlowFragment> {

            override fun build(target: CalendarFlowFragment): Injector<CalendarFlowFragment> {
                val builder = DaggerCalendarFlowComponent.builder()

                val fragment: Fragment = target
                // Walk up to the nearest parent fragment that provides child dependencies
                var parentFragment: Fragment? = fragment.parentFragment
                // Stops at the first ancestor that implements the interface, so a null result
                // means no fragment in the parent chain provides dependencies.
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }


                // The chosen provider's map must hold a CalendarFlowDependencies entry under that
                // class key, because a missing or differently typed value makes the cast throw.
                return ((if (parentFragment != null) {
                    parentFragment as HasChildDependencies
                } else if (fragment.activity is HasChildDependencies) {
                    fragment.activity as HasChildDependencies
                } else {
                    constructFromLibraryModule(fragment)
                })
                    .dependencies[CalendarFlowDependencies::class.java] as CalendarFlowDependencies)
                    .let { builder.calendarFlowDependencies(it) }
                    .build()
            }

            /**
             * Last resort: with no activity, or an application that is not a provider, it throws
             * IllegalStateException naming the fragment.
             */
            private fun constructFromLibraryModule(
                fragment: Fragment
            ): HasChildDependencies {
                return fragment.activity?.application
                    ?.takeIf { it is HasChildDependencies }
                    ?.let { it as HasChildDependencies }
                    ?: throw IllegalStateException(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment"
                    )
            }
        }
    }
}
