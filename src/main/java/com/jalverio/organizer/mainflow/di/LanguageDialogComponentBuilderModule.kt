/*
 * Registers, under the LanguageBottomDialogFragment class key, a builder that creates that
 * fragment's LanguageDialogComponent. The builder finds a HasChildDependencies host above the
 * fragment, takes that host's LanguageDialogDependencies entry and hands it to the generated
 * component builder.
 */
package com.jalverio.organizer.mainflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.mainflow.ui.LanguageBottomDialogFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object LanguageDialogComponentBuilderModule {

    @IntoMap
    @ClassKey(LanguageBottomDialogFragment::class)
    @Provides
    @JvmStatic
    fun provideLanguageDialogComponentBuilder(): InjectorBuilder<*> = object : InjectorBuilder<LanguageBottomDialogFragment> {

        override fun build(target: LanguageBottomDialogFragment): Injector<LanguageBottomDialogFragment> {
            val fragment: Fragment = target
            // Nearest parent fragment providing child dependencies, then the activity, then the application
            var parentFragment: Fragment? = fragment.parentFragment
            // Climbs ancestors until one implements HasChildDependencies; for a dialog whose
            // parent is a plain fragment inside a host fragment, the loop runs once and stops at
            // the host.
            while (parentFragment != null && parentFragment !is HasChildDependencies) {
                parentFragment = parentFragment.parentFragment
            }
            val dependencies: HasChildDependencies = when {
                parentFragment != null -> parentFragment as HasChildDependencies
                fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
                // If the fragment is detached, activity is null, so both fallbacks fail and the
                // else branch throws.
                fragment.activity?.application is HasChildDependencies -> fragment.activity?.application as HasChildDependencies
                else -> throw IllegalStateException("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment")
            }
            // A missing map entry yields null, and the cast to the non-null type then throws
            // instead of building a component.
            return DaggerLanguageDialogComponent.builder()
                    .languageDialogDependencies(dependencies.dependencies[LanguageDialogDependencies::class.java] as LanguageDialogDependencies)
                    .build()
        }
    }
}
