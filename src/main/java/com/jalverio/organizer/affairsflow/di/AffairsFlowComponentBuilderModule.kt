/*
 * Registers a builder in a Dagger map keyed by AffairsFlowFragment's class, and that builder
 * creates an AffairsFlowComponent. It takes the AffairsFlowDependencies found on the nearest
 * HasChildDependencies owner. Unlike the list builder, it binds no values from the fragment
 * itself.
 */
package com.jalverio.organizer.affairsflow.di

import androidx.fragment.app.Fragment
import com.jalverio.organizer.affairsflow.ui.AffairsFlowFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

/**
 * Including the list builder module means any component that installs this module also gets the
 * AffairListFragment entry in the same map.
 */
@Module(
    includes = [
        AffairListComponentBuilderModule::class
    ]
)
object AffairsFlowComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(AffairsFlowFragment::class)
    @JvmStatic
    fun provideAffairsFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<AffairsFlowFragment> {
            override fun build(target: AffairsFlowFragment): Injector<AffairsFlowFragment> {
                // An unchecked cast: if the map has no AffairsFlowDependencies entry, this throws
                // when the fragment is injected, not when Dagger generates code.
                return DaggerAffairsFlowComponent.builder()
                    .affairsFlowDependencies(
                        findChildDependencies(target)
                            .dependencies[AffairsFlowDependencies::class.java] as AffairsFlowDependencies
                    )
                    .build()
            }
        }
    }

    // Looks for dependencies in the parent fragments, then the activity, then the application
    private fun findChildDependencies(fragment: Fragment): HasChildDependencies {
        var parentFragment = fragment.parentFragment
        // The search starts at the parent, never at the fragment itself, so a fragment that
        // implements HasChildDependencies is not used for its own component.
        while (parentFragment != null && parentFragment !is HasChildDependencies) {
            parentFragment = parentFragment.parentFragment
        }
        return when {
            parentFragment != null -> parentFragment as HasChildDependencies
            fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
            fragment.activity?.application is HasChildDependencies ->
                fragment.activity?.application as HasChildDependencies
            else -> throw IllegalStateException(
                "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment"
            )
        }
    }
}
