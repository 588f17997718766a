/*
 * Declares the flow-scoped Dagger component for AffairFlowFragment. It takes
 * AffairFlowDependencies from its parent and an affair id at build time. Because it also extends
 * AffairDependencies, AffairSettingsDependencies and CategoryDialogDependencies, the component
 * itself can serve as the dependencies object for the affair, settings and category dialog
 * components below it.
 */
package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.ui.AffairFlowFragment
import com.jalverio.organizer.categoryselection.di.CategoryDialogDependencies
import com.jalverio.organizer.categoryselection.di.CategoryDialogModule
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow

import dagger.BindsInstance
import dagger.Component

@PerFlow
@Component(
    dependencies = [AffairFlowDependencies::class],
    modules = [
        FlowNavigationModule::class,
        CoroutinesModule::class,
        ChildComponentsDependenciesModule::class,
        AffairFlowModule::class,
        CategoryDialogModule::class
    ]
)
interface AffairFlowComponent :
    Injector<AffairFlowFragment>, AffairDependencies, AffairSettingsDependencies, CategoryDialogDependencies {

    @Component.Builder
    interface Builder {

        /**
         * Binding the id as an instance is what lets Dagger satisfy AffairDependencies.affairId()
         * for child screens.
         */
        @BindsInstance
        fun affairId(affairId: Long): Builder
        fun affairFlowDependencies(affairFlowDependencies: AffairFlowDependencies): Builder
        fun build(): AffairFlowComponent
    }
}
