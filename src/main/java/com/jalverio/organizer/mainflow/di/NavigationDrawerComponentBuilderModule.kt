/*
 * Registers a builder under the NavigationDrawerFragment class key so that the fragment's injector
 * can be created on demand. The builder walks up the fragment hierarchy to find a
 * HasChildDependencies holder, takes NavigationDrawerDependencies from that holder's dependency
 * map and passes them to the generated component.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.mainflow.ui.NavigationDrawerFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object NavigationDrawerComponentBuilderModule {

    @Provides
    @JvmStatic
    @IntoMap
    @ClassKey(NavigationDrawerFragment::class)
    fun providerNavigationDrawerComponentBuilder(): InjectorBuilder<*> {
        // Every call to build creates a new component, so objects in its scope last only as long
        // as that component does.
        return object : InjectorBuilder<NavigationDrawerFragment> {
            override fun build(target: NavigationDrawerFragment): Injector<NavigationDrawerFragment> {
                val builder = DaggerNavigationDrawerComponent.builder()
                // Nearest ancestor fragment providing dependencies, else activity, else application
                var parent = target.parentFragment
                while (parent != null && parent !is HasChildDependencies) {
                    parent = parent.parentFragment
                }
                // If no fragment, activity or application supplies dependencies, error throws an
                // IllegalStateException that names the target.
                val parentComponent = when {
                    parent != null -> parent as HasChildDependencies
                    target.activity is HasChildDependencies ->
                        target.activity as HasChildDependencies
                    target.activity?.application is HasChildDependencies ->
                        target.activity?.application as HasChildDependencies
                    else ->
                        error("Can't find suitable ${HasChildDependencies::class.java.simpleName}" +
                                " for $target")
                }
                // The entry is looked up by interface class, and a missing entry or one of another
                // type makes the cast throw.
                return builder
                    .navigationDrawerDependencies(
                        parentComponent.dependencies[NavigationDrawerDependencies::class.java] as
                                NavigationDrawerDependencies)
                    .build()
            }
        }
    }
}
