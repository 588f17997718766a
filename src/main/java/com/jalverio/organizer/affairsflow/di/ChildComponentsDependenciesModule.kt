/*
 * Puts the flow component itself into a multibound map of ComponentDependencies, keyed by the
 * dependency interface a child screen looks up. A child asking for either the affair list key or
 * the categories dialog key therefore gets the same AffairsFlowComponent instance.
 */
package com.jalverio.organizer.affairsflow.di

import com.jalverio.organizer.categoryselection.di.CategoriesDialogDependencies
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ChildComponentsDependenciesModule {
    @Binds
    @IntoMap
    @ComponentDependenciesKey(AffairListDependencies::class)
    fun provideAffairListDependencies(affairsFlowComponent: AffairsFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(CategoriesDialogDependencies::class)
    fun provideCategoriesDialogDependencies(affairsFlowComponent: AffairsFlowComponent): ComponentDependencies
}
