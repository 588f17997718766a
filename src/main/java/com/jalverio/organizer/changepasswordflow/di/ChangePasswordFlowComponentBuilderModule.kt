/*
 * Registers a builder in a Dagger map keyed by ChangePasswordFlowFragment's class, and that
 * builder creates the flow's component for a given fragment. The builder looks upward for a
 * HasChildDependencies holder, takes the ChangePasswordFlowDependencies entry from that holder's
 * map, and passes it to the component builder before calling build.
 */
package com.jalverio.organizer.changepasswordflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.changepasswordflow.ui.ChangePasswordFlowFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object ChangePasswordFlowComponentBuilderModule {

    @JvmStatic
    @Provides
    @IntoMap
    @ClassKey(ChangePasswordFlowFragment::class)
    fun provideChangePasswordFlowComponentBuilder(): InjectorBuilder<*> =
        object : InjectorBuilder<ChangePasswordFlowFragment> {
            override fun build(target: ChangePasswordFlowFragment): Injector<ChangePasswordFlowFragment> =
                DaggerChangePasswordFlowComponent.builder()
                    .apply {
                        // Find the nearest parent fragment that provides child dependencies
                        var parentFragment: Fragment? = target.parentFragment
                        // Walks up the parent chain and stops at the first fragment that
                        // implements HasChildDependencies, or at null when no parent does.
                        while (parentFragment != null && parentFragment !is HasChildDependencies) {
                            parentFragment = parentFragment.parentFragment
                        }

                        // The fallback order is the nearest qualifying parent fragment, then the
                        // hosting activity, then the activity's application. For example, with no
                        // qualifying parent and a qualifying activity, the activity is used.
                        val dependenciesHolder: HasChildDependencies = when {
                            parentFragment != null -> parentFragment as HasChildDependencies
                            target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                            target.activity?.application is HasChildDependencies -> target.activity?.application
                                    as HasChildDependencies
                            else -> throw IllegalStateException(
                                "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                            )
                        }

                        // The cast throws if the holder's map has no
                        // ChangePasswordFlowDependencies entry or holds a value of another type.
                        changePasswordFlowDependencies(
                            dependenciesHolder.dependencies[ChangePasswordFlowDependencies::class.java] as
                                    ChangePasswordFlowDependencies
                        )
                    }
                    .build()
        }

}
