/*
 * Adds a builder for AffairFragment's component to a Dagger map keyed by fragment class, so
 * injection code can choose a builder by the target's class. The builder finds the nearest
 * HasChildDependencies holder, takes AffairDependencies from that holder's dependencies map, and
 * builds AffairComponent from them.
 */
package com.jalverio.organizer.affairflow.di

import android.app.Application

import androidx.fragment.app.Fragment

import com.jalverio.organizer.affairflow.ui.AffairFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object AffairComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(AffairFragment::class)
    @JvmStatic
    fun provideAffairComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<AffairFragment> {

            override fun build(target: AffairFragment): AffairComponent {
                val builder: DaggerAffairComponent.Builder = DaggerAffairComponent.builder()
                val parentDependencies: HasChildDependencies = target.run {
                    // Walks up the parent fragments, nearest first, and stops at the first one
                    // that implements HasChildDependencies; if none does, the activity and then
                    // the application are tried.
                    var currentFragment: Fragment? = parentFragment

                    while (currentFragment != null && currentFragment !is HasChildDependencies) {
                        currentFragment = currentFragment.parentFragment
                    }

                    if (currentFragment != null) {
                        currentFragment as HasChildDependencies
                    } else when (activity) {
                        is HasChildDependencies -> activity as HasChildDependencies
                        else -> when (val application: Application? = activity?.application) {
                            is HasChildDependencies -> application
                            else -> throw IllegalStateException(
                                "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $this"
                            )
                        }
                    }
                }

                // The lookup is keyed by the interface's Class. If the holder has no entry, or has
                // one of another type, this cast throws an exception instead of yielding null.
                val affairDependencies = parentDependencies.dependencies[AffairDependencies::class.java] as AffairDependencies

                return builder
                    .affairDependencies(affairDependencies)
                    .build()
            }
        }
    }
}
