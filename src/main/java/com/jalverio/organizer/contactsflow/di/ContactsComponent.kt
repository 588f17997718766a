/*
 * Fragment-scoped component that injects ContactsFragment, built from a boolean flag and a
 * ContactsDependencies instance supplied by an enclosing provider.
 */
package com.jalverio.organizer.contactsflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.contactsflow.ui.ContactsFragment
import dagger.BindsInstance
import dagger.Component

@PerFragment
@Component(
    modules = [CoroutinesModule::class],
    dependencies = [ContactsDependencies::class]
)
interface ContactsComponent : Injector<ContactsFragment> {

    @Component.Builder
    interface Builder {

        /**
         * Bound without a qualifier, so any Boolean injection point in this component receives
         * this flag.
         */
        @BindsInstance
        fun onlyAppUsers(onlyAppUsers: Boolean): Builder

        /**
         * Required component dependency, so call it before build, which Dagger rejects when it is
         * missing.
         */
        fun contactsDependencies(contactsDependencies: ContactsDependencies): Builder

        fun build(): ContactsComponent
    }
}
