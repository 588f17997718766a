/*
 * Declares the per-flow Dagger component for the categories flow, built from
 * CategoriesFlowDependencies and three modules; it injects CategoriesFlowFragment and also serves
 * as EditCategoryDependencies for child components.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.categoriesflow.ui.CategoriesFlowFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow

import dagger.Component

@PerFlow
@Component(
        dependencies = [CategoriesFlowDependencies::class],
        modules = [
            CoroutinesModule::class,
            CategoriesFlowModule::class,
            ChildComponentsDependenciesModule::class]
)
interface CategoriesFlowComponent : Injector<CategoriesFlowFragment>, EditCategoryDependencies
