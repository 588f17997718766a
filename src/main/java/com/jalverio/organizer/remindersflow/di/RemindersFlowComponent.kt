/*
 * Builds the per-flow graph for RemindersFlowFragment from RemindersFlowDependencies. It also
 * serves as ReminderListDependencies for its child list screens.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment
import dagger.Component

@Component(
    modules = [
        FlowNavigationModule::class,
        RemindersModule::class,
        ChildComponentsDependenciesModule::class,
        CoroutinesModule::class
    ],
    dependencies = [RemindersFlowDependencies::class]
)
/**
 * Because the component extends ReminderListDependencies, it has to expose every service that
 * interface declares from its modules or its dependencies.
 */
@PerFlow
interface RemindersFlowComponent :
        Injector<RemindersFlowFragment>,
        ReminderListDependencies
