/*
 * Flow-scoped component for ContactsFlowFragment that builds the contacts data layer and a search
 * holder from its modules and ContactsFlowDependencies. In turn, it serves as ContactsDependencies
 * for the child ContactsComponent.
 */
package com.jalverio.organizer.contactsflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.di.SearchHolderModule
import com.jalverio.organizer.contactsflow.ui.ContactsFlowFragment
import dagger.Component

@PerFlow
@Component(
    modules = [
        CoroutinesModule::class,
        FlowNavigationModule::class,
        ChildComponentsDependenciesModule::class,
        ContactsFlowModule::class,
        SearchHolderModule::class,
    ],
    dependencies = [ContactsFlowDependencies::class]
)
/**
 * Extending ContactsDependencies turns each of its methods into a provision method here, which is
 * what allows this component to be bound into the child map.
 */
interface ContactsFlowComponent : Injector<ContactsFlowFragment>, ContactsDependencies
