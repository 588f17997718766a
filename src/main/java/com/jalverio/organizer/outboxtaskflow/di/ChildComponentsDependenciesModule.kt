/*
 * Puts the flow component into a map of ComponentDependencies four times, keyed by the interface
 * class named in each ComponentDependenciesKey. The child screens inside the flow can then find
 * their dependencies in one shared OutboxTaskFlowComponent. Each @Binds entry only upcasts the
 * component, which implements all four interfaces. The key class is what a lookup such as
 * dependencies[OutboxTaskDependencies::class.java] uses to find its entry.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.categoryselection.di.CategoryDialogDependencies
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface ChildComponentsDependenciesModule {

    @Binds
    @IntoMap
    @ComponentDependenciesKey(OutboxTaskEditDependencies::class)
    fun provideTaskEditDependencies(outboxTaskFlowComponent: OutboxTaskFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(OutboxTaskDependencies::class)
    fun provideOutboxTaskDependencies(outboxTaskFlowComponent: OutboxTaskFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(OutboxTaskSettingsDependencies::class)
    fun provideOutboxTaskSettingsDependencies(outboxTaskFlowComponent: OutboxTaskFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(CategoryDialogDependencies::class)
    fun provideCategoryDialogDependencies(outboxTaskFlowComponent: OutboxTaskFlowComponent): ComponentDependencies
}
