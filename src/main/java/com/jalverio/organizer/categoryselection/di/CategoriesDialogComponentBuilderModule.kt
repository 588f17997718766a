/*
 * Registers a factory in a map keyed by fragment class, and that factory builds the multi-category
 * dialog's injector. It first seeds the component with the dialog's selected ids. It then searches
 * for a HasChildDependencies provider among ancestor fragments, then the host activity, then the
 * application. Finally it takes CategoriesDialogDependencies from that provider's dependencies map
 * and builds the component.
 */
package com.jalverio.organizer.categoryselection.di

import com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object CategoriesDialogComponentBuilderModule {

    @JvmStatic
    @[Provides IntoMap ClassKey(CategoriesBottomDialogFragment::class)]
    fun provideCategoriesDialogComponentBuilder(): InjectorBuilder<CategoriesBottomDialogFragment> {
        return object : InjectorBuilder<CategoriesBottomDialogFragment> {
            override fun build(target: CategoriesBottomDialogFragment): Injector<CategoriesBottomDialogFragment> {
                val dialog = target

                val builder = DaggerCategoriesDialogComponent.builder()
                    .selectedCategoryIds(dialog.selectedCategoryIds)

                // Nearest ancestor fragment that provides child dependencies
                val parent = generateSequence(dialog.parentFragment) { it.parentFragment }
                    .find { it is HasChildDependencies }

                // The order sets precedence: the nearest fragment wins over the activity, which
                // wins over the application. If none of them implements the interface, building
                // stops with IllegalStateException.
                val dependencies = when {
                    parent is HasChildDependencies -> parent
                    dialog.activity is HasChildDependencies -> dialog.activity as HasChildDependencies
                    dialog.activity?.application is HasChildDependencies -> dialog.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $dialog")
                }

                // The entry stored under the CategoriesDialogDependencies class key is cast to
                // that interface before it is given to the builder.
                return builder
                    .categoriesDialogDependencies(dependencies.dependencies[CategoriesDialogDependencies::class.java] as CategoriesDialogDependencies)
                    .build()
            }
        }
    }
}
