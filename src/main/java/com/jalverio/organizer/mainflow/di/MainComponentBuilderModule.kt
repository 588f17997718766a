/*
 * Contributes the MainFragment entry of the class-keyed InjectorBuilder map. Its builder resolves
 * a dependency host for the fragment and builds a MainComponent from that host's MainDependencies
 * entry.
 */
package com.jalverio.organizer.mainflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.mainflow.ui.MainFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object MainComponentBuilderModule {

    @IntoMap
    @ClassKey(MainFragment::class)
    @Provides
    @JvmStatic
    fun provideMainComponentBuilder(): InjectorBuilder<*> = object : InjectorBuilder<MainFragment> {

        override fun build(target: MainFragment): Injector<MainFragment> {
            val fragment: Fragment = target
            // Nearest parent fragment providing child dependencies, then the activity, then the application
            var parentFragment: Fragment? = fragment.parentFragment
            // The parent chain is searched first, so a nearer host wins over the activity and the
            // application; a fragment attached directly to an activity has a null parent and skips
            // the loop entirely.
            while (parentFragment != null && parentFragment !is HasChildDependencies) {
                parentFragment = parentFragment.parentFragment
            }
            val dependencies: HasChildDependencies = when {
                parentFragment != null -> parentFragment as HasChildDependencies
                fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
                fragment.activity?.application is HasChildDependencies -> fragment.activity?.application as HasChildDependencies
                else -> throw IllegalStateException("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment")
            }
            // Casting the map value to the non-null MainDependencies type throws if the host
            // registered no entry under that class.
            return DaggerMainComponent.builder()
                .mainDependencies(dependencies.dependencies[MainDependencies::class.java] as MainDependencies)
                .build()
        }
    }
}
