/*
 * Registers a builder for AuthFlowFragment in a Dagger map of InjectorBuilder values keyed by
 * fragment class. The included sign-in and sign-up modules add their entries to that same map.
 * When build runs, it picks a HasChildDependencies holder: first any ancestor fragment, then the
 * activity, then the application. It then reads AuthFlowDependencies from that holder and hands it
 * to the generated component builder. If nothing qualifies, build throws.
 */
package com.jalverio.organizer.authflow.di

import androidx.fragment.app.Fragment
import com.jalverio.organizer.authflow.ui.AuthFlowFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module(includes = [SignInComponentBuilderModule::class, SignUpComponentBuilderModule::class])
object AuthFlowComponentBuilderModule {
    @Provides
    @IntoMap
    @ClassKey(AuthFlowFragment::class)
    @JvmStatic
    fun provideAuthFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<AuthFlowFragment> {
            override fun build(target: AuthFlowFragment): Injector<AuthFlowFragment> {
                val fragment: Fragment = target
                // Nearest parent fragment providing child dependencies, then the activity, then the application
                var parentFragment = fragment.parentFragment
                // Example: if the direct parent is not a holder but the grandparent is, the loop
                // advances once and stops at the grandparent; if no ancestor is a holder, it ends
                // at null.
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                val dependenciesHolder = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
                    fragment.activity?.application is HasChildDependencies ->
                        fragment.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment"
                    )
                }
                // The lookup is keyed by the interface's Class; a missing entry yields null, and
                // casting that to the non-null type throws instead of building.
                return DaggerAuthFlowComponent.builder()
                    .authFlowDependencies(
                        dependenciesHolder.dependencies[AuthFlowDependencies::class.java] as AuthFlowDependencies
                    )
                    .build()
            }
        }
    }
}
