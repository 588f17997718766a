/*
 * Registers AffairFlowComponent in a map of ComponentDependencies under three keys, one for each
 * child screen's dependencies interface. A child looks up its own interface class and receives
 * this same component in return. For each child's cast to succeed, AffairFlowComponent has to
 * implement all three interfaces.
 */
package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.categoryselection.di.CategoryDialogDependencies
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ChildComponentsDependenciesModule {

    @IntoMap
    @ComponentDependenciesKey(CategoryDialogDependencies::class)
    @Binds
    fun provideCategoryDialogDependencies(
        affairFlowComponent: AffairFlowComponent
    ): ComponentDependencies

    @IntoMap
    @ComponentDependenciesKey(AffairSettingsDependencies::class)
    @Binds
    fun provideAffairSettingsDependencies(
        affairFlowComponent: AffairFlowComponent
    ): ComponentDependencies

    @IntoMap
    @ComponentDependenciesKey(AffairDependencies::class)
    @Binds
    fun provideAffairDependencies(
        affairFlowComponent: AffairFlowComponent
    ): ComponentDependencies
}
