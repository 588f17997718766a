/*
 * Adds a factory for ContactsFragment injectors to a Dagger map keyed by the fragment's class.
 * When building, it reads the fragment's onlyAppUsers flag and walks up to the nearest
 * HasChildDependencies provider. The search tries ancestor fragments first, then the hosting
 * activity, then its application. It then passes that provider's ContactsDependencies entry into a
 * new ContactsComponent. The fragment must be attached when this runs.
 */
package com.jalverio.organizer.contactsflow.di

import android.app.Application
import androidx.fragment.app.Fragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.contactsflow.ui.ContactsFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object ContactsComponentBuilderModule {

    @JvmStatic
    @Provides
    @IntoMap
    @ClassKey(ContactsFragment::class)
    fun provideContactsComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<ContactsFragment> {
            override fun build(target: ContactsFragment): Injector<ContactsFragment> {
                // The flag is read at build time, so it must already be set on the fragment before
                // injection.
                val builder = DaggerContactsComponent
                    .builder()
                    .onlyAppUsers(target.onlyAppUsers)

                // Nearest parent fragment providing child dependencies, else the activity, else the application
                var parentFragment: Fragment? = target.parentFragment
                // Stops at the first ancestor implementing HasChildDependencies; a null result
                // means none was found up to the top fragment.
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                val dependenciesProvider: HasChildDependencies = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                    // When the fragment has no activity, this check and the one above fail, and
                    // the else branch throws.
                    target.activity?.application is HasChildDependencies -> {
                        val application: Application? = target.activity?.application
                        application as HasChildDependencies
                    }
                    else -> throw IllegalStateException(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                    )
                }
                // Lookup is by class; a provider without this key returns null, and the cast below
                // then throws.
                val contactsFlowDependencies =
                    dependenciesProvider.dependencies[ContactsDependencies::class.java]

                return builder.contactsDependencies(
                    contactsFlowDependencies as ContactsDependencies
                ).build()
            }
        }
    }
}
