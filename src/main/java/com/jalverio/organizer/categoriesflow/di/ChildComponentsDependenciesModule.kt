/*
 * Puts the categories flow component into the child-dependencies map under
 * EditCategoryDependencies, which it implements, so the edit-category builder finds it there.
 */
package com.jalverio.organizer.categoriesflow.di

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey

import dagger.Binds
import dagger.multibindings.IntoMap

@dagger.Module
interface ChildComponentsDependenciesModule {

    @Binds
    @IntoMap
    @ComponentDependenciesKey(EditCategoryDependencies::class)
    fun provideEditCategoryDependencies(categoriesFlowComponent: CategoriesFlowComponent): ComponentDependencies
}
