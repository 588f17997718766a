/*
 * Builds the flow-scoped graph for TasksFlowFragment from TasksFlowDependencies and its modules,
 * and doubles as the dependencies object for its child screens.
 */
package com.jalverio.organizer.tasksflow.di

import com.jalverio.organizer.categoryselection.di.CategoriesDialogDependencies
import com.jalverio.organizer.categoryselection.di.CategoriesDialogModule
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.di.SearchModule
import com.jalverio.organizer.tasksflow.ui.TasksFlowFragment

import dagger.Component

@PerFlow
@Component(
    dependencies = [TasksFlowDependencies::class],
    modules = [
        CoroutinesModule::class,
        ChildComponentsDependenciesModule::class,
        FlowNavigationModule::class,
        CategoriesDialogModule::class,
        TasksFlowModule::class,
        SearchModule::class
    ]
)
/**
 * Extending the child interfaces makes Dagger generate their provision methods from this graph,
 * which is what lets ChildComponentsDependenciesModule bind the component under both keys.
 */
interface TasksFlowComponent : Injector<TasksFlowFragment>, TaskListDependencies, CategoriesDialogDependencies
