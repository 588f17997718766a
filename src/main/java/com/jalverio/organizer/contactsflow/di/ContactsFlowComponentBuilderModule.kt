/*
 * Adds a factory for ContactsFlowFragment injectors to a Dagger map keyed by the fragment's class,
 * and the included module adds the ContactsFragment factory too. Building finds the nearest
 * HasChildDependencies provider: an ancestor fragment, else the activity, else the activity's
 * application. It takes that provider's ContactsFlowDependencies entry and hands it to a new
 * ContactsFlowComponent. That component then supplies ContactsFragment injectors below it.
 */
package com.jalverio.organizer.contactsflow.di

import android.app.Application
import androidx.fragment.app.Fragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.contactsflow.ui.ContactsFlowFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

/**
 * Including the child module means installing this one also registers the ContactsFragment factory
 * in the same map.
 */
@Module(
    includes = [
        ContactsComponentBuilderModule::class,
    ]
)
object ContactsFlowComponentBuilderModule {

    @JvmStatic
    @Provides
    @IntoMap
    @ClassKey(ContactsFlowFragment::class)
    fun provideContactsFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<ContactsFlowFragment> {
            override fun build(target: ContactsFlowFragment): Injector<ContactsFlowFragment> {
                // No instance binding is needed here, unlike the child component's flag.
                val builder = DaggerContactsFlowComponent.builder()

                // Nearest parent fragment providing child dependencies, else the activity, else the application
                var parentFragment: Fragment? = target.parentFragment
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                val dependenciesProvider: HasChildDependencies = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    // Checked only when no ancestor fragment qualifies, so a fragment provider
                    // takes precedence over the activity.
                    target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                    target.activity?.application is HasChildDependencies -> {
                        val application: Application? = target.activity?.application
                        application as HasChildDependencies
                    }
                    else -> throw IllegalStateException(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                    )
                }
                // Looked up by class; a provider without this key returns null, and the cast below
                // then throws.
                val profileDependencies =
                    dependenciesProvider.dependencies[ContactsFlowDependencies::class.java]

                val contactsFlowDependencies =
                    profileDependencies as ContactsFlowDependencies

                // Each build call returns a fresh component, so PerFlow objects are shared only
                // within that component instance.
                return builder
                    .contactsFlowDependencies(contactsFlowDependencies)
                    .build()
            }
        }
    }
}
