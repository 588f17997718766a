/*
 * Registers a builder under the SubscriptionFragment class key that creates the fragment's
 * injector. It binds the fragment's id into the component, walks up to the nearest
 * HasChildDependencies holder and passes the MainFlowDependencies from that holder's map to the
 * generated SubscriptionFlowComponent.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.mainflow.ui.SubscriptionFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object SubscriptionComponentBuilderModule {

    @Provides
    @JvmStatic
    @IntoMap
    @ClassKey(SubscriptionFragment::class)
    fun providesSubscriptionFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<SubscriptionFragment> {
            override fun build(target: SubscriptionFragment): Injector<SubscriptionFragment> {
                // The fragment's id becomes a plain Int binding, so any class in the component can
                // inject it.
                val builder = DaggerSubscriptionFlowComponent.builder()
                    .id(target.id)
                // Nearest ancestor fragment providing dependencies, else activity, else application
                var parent = target.parentFragment
                while (parent != null && parent !is HasChildDependencies) {
                    parent = parent.parentFragment
                }
                // If no HasChildDependencies is found anywhere, error throws an
                // IllegalStateException and no component is built.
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
                // The lookup is keyed by MainFlowDependencies, which matches the component's
                // declared dependency, and an absent or mismatched entry makes the cast throw.
                return builder
                    .mainFlowDependencies(
                        parentComponent.dependencies[MainFlowDependencies::class.java] as
                                MainFlowDependencies)
                    .build()
            }
        }
    }
}
