/*
 * Lets Dagger set ContactsFragment's presenter from a Provider: the constructor or create keeps
 * the provider, and injectMembers fetches an instance and writes it through the static
 * injectPresenter.
 */
package com.jalverio.organizer.contactsflow.ui;

import com.jalverio.organizer.contactsflow.presentation.ContactsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills presenter on a ContactsFragment that already exists.
 */
public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ContactsPresenter> presenterProvider;

  public ContactsFragment_MembersInjector(Provider<ContactsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ContactsPresenter> presenterProvider) {
    return new ContactsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // Each call fetches from the provider again, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContactsFragment instance, ContactsPresenter presenter) {
    instance.presenter = presenter;
  }
}
