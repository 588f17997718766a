/*
 * Provides the map entry that builds AffairFlowComponent for an AffairFlowFragment. Through its
 * includes, it also brings in the builders for the edit, affair and settings fragments, so
 * installing this one module registers all four. Building reads the affair id from the fragment,
 * finds the nearest HasChildDependencies ancestor or host, and passes that holder's
 * AffairFlowDependencies to the component builder.
 */
package com.jalverio.organizer.affairflow.di

import android.app.Application

import androidx.fragment.app.Fragment

import com.jalverio.organizer.affairflow.ui.AffairFlowFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module(
    includes = [
        AffairEditComponentBuilderModule::class,
        AffairComponentBuilderModule::class,
        AffairSettingsComponentBuilderModule::class
    ]
)
object AffairFlowComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(AffairFlowFragment::class)
    @JvmStatic
    fun provideAffairFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<AffairFlowFragment> {

            override fun build(target: AffairFlowFragment): AffairFlowComponent {
                // The id is read from the target before the parent lookup runs, and it is bound as
                // an instance on the builder.
                val builder: AffairFlowComponent.Builder = DaggerAffairFlowComponent.builder()
                    .affairId(target.affairId)

                val parentDependencies: HasChildDependencies = target.run {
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

                // This builder asks for AffairFlowDependencies rather than AffairDependencies. The
                // cast throws if the holder that was found has no entry of that type under this
                // key.
                val affairFlowDependencies = parentDependencies.dependencies[AffairFlowDependencies::class.java] as AffairFlowDependencies

                return builder
                    .affairFlowDependencies(affairFlowDependencies)
                    .build()
            }
        }
    }
}
