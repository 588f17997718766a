/*
 * Contributes a factory into a Dagger map keyed by the AffairSettingsFragment class, so an
 * injector lookup by fragment class can find how to build that fragment's component. The factory
 * finds the nearest holder of child dependencies, looking first up the parent fragment chain, then
 * at the hosting activity, then at the application. It takes the AffairSettingsDependencies entry
 * from that holder and passes it to the generated AffairSettingsComponent builder. The target must
 * be attached to an activity, or have a suitable parent fragment, before build is called.
 */
package com.jalverio.organizer.affairflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.affairflow.ui.AffairSettingsFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object AffairSettingsComponentBuilderModule {

    @Provides
    @JvmStatic
    @IntoMap
    @ClassKey(AffairSettingsFragment::class)
    fun provideAffairSettingsComponentBuilder(): InjectorBuilder<*> {
        // The map value is declared with a star type, so this fragment-typed builder can sit
        // beside builders for other fragment classes.
        return object : InjectorBuilder<AffairSettingsFragment> {
            override fun build(target: AffairSettingsFragment): Injector<AffairSettingsFragment> {
                val builder = DaggerAffairSettingsComponent.builder()

                // Walk up the parent fragments, then fall back to the activity and the application
                var parentFragment: Fragment? = target.parentFragment
                // The loop stops at the nearest ancestor that implements HasChildDependencies, so
                // that ancestor wins over any further up; if no ancestor qualifies, parentFragment
                // ends as null.
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                val depsSource = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                    // A detached fragment has a null activity, so the safe call makes this branch
                    // false and the lookup falls through to the exception.
                    target.activity?.application is HasChildDependencies ->
                        target.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException(
                            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target")
                }

                // If the holder has no entry for this key, the lookup yields null and the cast to
                // the non-null type throws, as it also does when the entry has some other type.
                val dependencies = depsSource.dependencies[AffairSettingsDependencies::class.java]
                        as AffairSettingsDependencies

                return builder
                        .affairSettingsDependencies(dependencies)
                        .build()
            }
        }
    }
}
