/*
 * Registers the contacts flow component in the child-dependencies map under the
 * ContactsDependencies key, so child screens can find it by that class.
 */
package com.jalverio.organizer.contactsflow.di

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ChildComponentsDependenciesModule {
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ContactsDependencies::class)
    fun provideContactsDependencies(contactsFlowComponent: ContactsFlowComponent): ComponentDependencies
}
