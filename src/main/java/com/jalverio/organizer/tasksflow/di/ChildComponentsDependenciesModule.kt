/*
 * Publishes the tasks-flow component itself into a map of ComponentDependencies under both the
 * TaskListDependencies and CategoriesDialogDependencies keys. This works because
 * TasksFlowComponent implements both interfaces, so a child looking up either key gets the same
 * flow graph.
 */
package com.jalverio.organizer.tasksflow.di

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
    @ComponentDependenciesKey(TaskListDependencies::class)
    fun provideAffairListDependencies(tasksFlowComponent: TasksFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(CategoriesDialogDependencies::class)
    fun provideCategoriesDialogDependencies(tasksFlowComponent: TasksFlowComponent): ComponentDependencies
}
