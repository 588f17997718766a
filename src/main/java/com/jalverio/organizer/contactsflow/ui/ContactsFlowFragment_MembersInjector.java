/*
 * Sets the two injected fields of a ContactsFlowFragment that was built elsewhere: injectMembers
 * asks each provider for a fresh value and writes it straight into the field, dependencies first
 * and presenter second. The static inject methods set one field each, so other code can fill a
 * single field without the providers.
 */
package com.jalverio.organizer.contactsflow.ui;

import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Fills dependencies and presenter on a ContactsFlowFragment that already exists.
 */
public final class ContactsFlowFragment_MembersInjector implements MembersInjector<ContactsFlowFragment> {
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  /**
   * Asked on every injectMembers call, so injecting the same fragment twice replaces its presenter
   * with whatever the provider returns then.
   */
  private final Provider<ContactsFlowPresenter> presenterProvider;

  public ContactsFlowFragment_MembersInjector(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<ContactsFlowPresenter> presenterProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactsFlowFragment> create(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<ContactsFlowPresenter> presenterProvider) {
    return new ContactsFlowFragment_MembersInjector(dependenciesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ContactsFlowFragment instance) {
    injectDependencies(instance, dependenciesProvider.get());
    // A provider that throws here leaves dependencies already set and presenter untouched.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDependencies(ContactsFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }

  public static void injectPresenter(ContactsFlowFragment instance,
      ContactsFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}
