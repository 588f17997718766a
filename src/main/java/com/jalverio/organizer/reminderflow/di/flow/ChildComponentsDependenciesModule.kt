/*
 * Puts the reminder flow component into a multibound map of ComponentDependencies, once for each
 * child screen interface. Child injector builders can then fetch it by that interface's class.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ChildComponentsDependenciesModule {

    /**
     * Both entries bind the same component object under different keys.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ReminderDependencies::class)
    fun provideReminderDependencies(reminderFlowComponent: ReminderFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ReminderEditDependencies::class)
    fun provideReminderEditDependencies(reminderFlowComponent: ReminderFlowComponent): ComponentDependencies
}
