/*
 * Puts RemindersFlowComponent into the ComponentDependencies map under the
 * ReminderListDependencies key, so child screens can look up their dependencies from the flow
 * component.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ChildComponentsDependenciesModule {

    /**
     * Works because RemindersFlowComponent itself implements ReminderListDependencies.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ReminderListDependencies::class)
    fun provideReminderListDependencies(
        remindersFlowComponent: RemindersFlowComponent
    ): ComponentDependencies
}
