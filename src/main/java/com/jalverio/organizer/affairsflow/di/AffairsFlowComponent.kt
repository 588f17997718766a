/*
 * Declares the flow-scoped Dagger component that injects AffairsFlowFragment. Because it extends
 * AffairListDependencies and CategoriesDialogDependencies, Dagger must supply every method of both
 * from AffairsFlowDependencies and the listed modules, and the component instance can serve as
 * child screens' dependencies.
 */
package com.jalverio.organizer.affairsflow.di

import com.jalverio.organizer.affairsflow.ui.AffairsFlowFragment
import com.jalverio.organizer.categoryselection.di.CategoriesDialogDependencies
import com.jalverio.organizer.categoryselection.di.CategoriesDialogModule
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.di.SearchModule
import dagger.Component

@PerFlow
@Component(
    dependencies = [AffairsFlowDependencies::class],
    modules = [
        CoroutinesModule::class,
        AffairsFlowModule::class,
        FlowNavigationModule::class,
        ChildComponentsDependenciesModule::class,
        CategoriesDialogModule::class,
        SearchModule::class
    ]
)
interface AffairsFlowComponent : Injector<AffairsFlowFragment>,
    AffairListDependencies,
    CategoriesDialogDependencies
