/*
 * Builds the MainFlowComponent for MainFlowFragment and, through its includes, pulls in the
 * builder entries for the main, navigation drawer, language dialog and subscription screens. A
 * graph that installs this one module therefore gets all of those entries in its class-keyed
 * InjectorBuilder map. The flow builder looks up MainFlowDependencies from a host above the
 * fragment, the same way the child builders do.
 */
package com.jalverio.organizer.mainflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.mainflow.ui.MainFlowFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module(
        includes = [
            MainComponentBuilderModule::class,
            NavigationDrawerComponentBuilderModule::class,
            LanguageDialogComponentBuilderModule::class,
            SubscriptionComponentBuilderModule::class
        ]
)
object MainFlowComponentBuilderModule {

    @IntoMap
    @ClassKey(MainFlowFragment::class)
    @Provides
    @JvmStatic
    fun provideMainFlowComponentBuilder(): InjectorBuilder<*> = object : InjectorBuilder<MainFlowFragment> {

        override fun build(target: MainFlowFragment): Injector<MainFlowFragment> {
            val fragment: Fragment = target
            // Nearest parent fragment providing child dependencies, then the activity, then the application
            var parentFragment: Fragment? = fragment.parentFragment
            // Stops at the first ancestor implementing HasChildDependencies. If there is none, the
            // when falls through to the activity, then the application, and throws if neither
            // qualifies, as when the fragment is not attached.
            while (parentFragment != null && parentFragment !is HasChildDependencies) {
                parentFragment = parentFragment.parentFragment
            }
            val dependencies: HasChildDependencies = when {
                parentFragment != null -> parentFragment as HasChildDependencies
                fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
                fragment.activity?.application is HasChildDependencies -> fragment.activity?.application as HasChildDependencies
                else -> throw IllegalStateException("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment")
            }
            return DaggerMainFlowComponent.builder()
                .mainFlowDependencies(dependencies.dependencies[MainFlowDependencies::class.java] as MainFlowDependencies)
                .build()
        }
    }
}
