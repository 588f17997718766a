/*
 * Registers, under the single-category dialog's class key, a factory that builds its injector. The
 * factory passes the dialog's selected id to the component. It then resolves a
 * HasChildDependencies provider by walking up parent fragments, falling back to the activity and
 * then the application. Finally it extracts CategoryDialogDependencies from that provider to
 * complete the component.
 */
package com.jalverio.organizer.categoryselection.di

import com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object CategoryDialogComponentBuilderModule {

    @JvmStatic
    @[Provides IntoMap ClassKey(CategoryBottomDialogFragment::class)]
    fun provideCategoryDialogComponentBuilder(): InjectorBuilder<CategoryBottomDialogFragment> {
        return object : InjectorBuilder<CategoryBottomDialogFragment> {
            override fun build(target: CategoryBottomDialogFragment): Injector<CategoryBottomDialogFragment> {
                val dialog = target

                val builder = DaggerCategoryDialogComponent.builder()
                    .selectedCategoryId(dialog.selectedCategoryId)

                // Nearest ancestor fragment that provides child dependencies
                val parent = generateSequence(dialog.parentFragment) { it.parentFragment }
                    .find { it is HasChildDependencies }

                // The nearest fragment takes priority, then the activity, then the application.
                // The activity checks use safe calls, so a detached dialog with no activity falls
                // through to the exception.
                val dependencies = when {
                    parent is HasChildDependencies -> parent
                    dialog.activity is HasChildDependencies -> dialog.activity as HasChildDependencies
                    dialog.activity?.application is HasChildDependencies -> dialog.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $dialog")
                }

                // The provider's map is indexed by the CategoryDialogDependencies class, and the
                // result is cast to that interface for the builder.
                return builder
                    .categoryDialogDependencies(dependencies.dependencies[CategoryDialogDependencies::class.java] as CategoryDialogDependencies)
                    .build()
            }
        }
    }
}
