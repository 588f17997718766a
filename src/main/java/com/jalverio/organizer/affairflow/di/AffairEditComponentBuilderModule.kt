/*
 * Registers a builder under the AffairEditFragment class key that creates AffairEditComponent for
 * that fragment. It resolves the same AffairDependencies entry as the plain affair screen. When
 * both fragments sit under the same holder, they therefore receive the same dependencies object.
 * Otherwise the builder mirrors the affair screen's lookup step for step.
 */
package com.jalverio.organizer.affairflow.di

import android.app.Application

import androidx.fragment.app.Fragment

import com.jalverio.organizer.affairflow.ui.AffairEditFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object AffairEditComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(AffairEditFragment::class)
    @JvmStatic
    fun provideAffairEditComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<AffairEditFragment> {

            override fun build(target: AffairEditFragment): AffairEditComponent {
                val builder: DaggerAffairEditComponent.Builder = DaggerAffairEditComponent.builder()
                val parentDependencies: HasChildDependencies = target.run {
                    var currentFragment: Fragment? = parentFragment

                    // The nearest ancestor fragment wins over the activity, and the activity wins
                    // over the application. With no activity attached, the application is null,
                    // and the lookup throws IllegalStateException naming the fragment.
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

                // The holder must register an AffairDependencies under exactly this key, because a
                // missing or wrongly typed map entry makes this cast throw.
                val affairDependencies = parentDependencies.dependencies[AffairDependencies::class.java] as AffairDependencies

                return builder
                    .affairDependencies(affairDependencies)
                    .build()
            }
        }
    }
}
