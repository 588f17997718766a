/*
 * Registers, in the class-keyed builder map, a builder that creates an EditCategoryComponent for
 * an EditCategoryDialogFragment. The builder binds the fragment's category id, then walks up the
 * parent fragments to the nearest HasChildDependencies holder, falling back to the activity and
 * then the application. From that holder's map it takes the EditCategoryDependencies entry,
 * normally the categories flow component, and builds the component.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.categoriesflow.ui.EditCategoryDialogFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@dagger.Module
object EditCategoryComponentBuilderModule {

    @JvmStatic
    @Provides
    @ClassKey(EditCategoryDialogFragment::class)
    @IntoMap
    fun provideEditCategoryComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<EditCategoryDialogFragment> {
            override fun build(target: EditCategoryDialogFragment): Injector<EditCategoryDialogFragment> {
                // The category id is read from the fragment at build time and bound into the graph
                // for the presenter.
                val builder = DaggerEditCategoryComponent.builder()
                        .categoryId(target.categoryId)

                // Nearest parent fragment providing child dependencies, then the activity, then the application
                var parentFragment = target.parentFragment
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                // After the loop, a non-null parentFragment is always a HasChildDependencies; if
                // none is found and neither the activity nor the application qualifies, building
                // fails with IllegalStateException.
                val hasChildDependencies = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                    target.activity?.application is HasChildDependencies ->
                        target.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException(
                            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target")
                }
                // A missing map entry yields null, and the cast to the non-null type then throws.
                val dependency: EditCategoryDependencies =
                        hasChildDependencies.dependencies[EditCategoryDependencies::class.java] as EditCategoryDependencies
                return builder
                        .editCategoryDependencies(dependency)
                        .build()
            }
        }
    }
}
