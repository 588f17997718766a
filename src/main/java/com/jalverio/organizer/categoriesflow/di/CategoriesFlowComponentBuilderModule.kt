/*
 * Registers, in a Dagger map keyed by class, a builder that creates the CategoriesFlowComponent
 * for a CategoriesFlowFragment. The builder walks up the fragment's parents to the nearest
 * HasChildDependencies holder, falling back to the activity and then the application. It then
 * looks up CategoriesFlowDependencies in that holder's dependencies map and passes it to the
 * generated component builder. Including the edit-category builder module places both builders in
 * the same map.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.categoriesflow.ui.CategoriesFlowFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder

import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@dagger.Module(includes = [EditCategoryComponentBuilderModule::class])
object CategoriesFlowComponentBuilderModule {

    @JvmStatic
    @Provides
    @ClassKey(CategoriesFlowFragment::class)
    @IntoMap
    fun provideCategoriesFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<CategoriesFlowFragment> {
            override fun build(target: CategoriesFlowFragment): Injector<CategoriesFlowFragment> {
                val builder = DaggerCategoriesFlowComponent.builder()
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
                val dependency: CategoriesFlowDependencies =
                        hasChildDependencies.dependencies[CategoriesFlowDependencies::class.java] as CategoriesFlowDependencies
                return builder
                        .categoriesFlowDependencies(dependency)
                        .build()
            }
        }
    }
}
