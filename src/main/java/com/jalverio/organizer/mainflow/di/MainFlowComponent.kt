/*
 * Flow-scoped component that injects MainFlowFragment and also implements the three child
 * dependency interfaces, so it can stand in as their provider. ChildComponentsDependenciesModule
 * places it in the map the child builders read. Everything else it needs arrives through
 * MainFlowDependencies or its modules.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.backgroundselection.di.BackgroundModule
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.mainflow.ui.MainFlowFragment

import dagger.Component

@PerFlow
@Component(
    dependencies = [MainFlowDependencies::class],
    modules = [
        CoroutinesModule::class,
        FlowNavigationModule::class,
        ChildComponentsDependenciesModule::class,
        MainFlowModule::class,
        BackgroundModule::class
    ]
)
interface MainFlowComponent :
    Injector<MainFlowFragment>, MainDependencies, NavigationDrawerDependencies, LanguageDialogDependencies
