/*
 * Builds ContactsInteractorImpl for Dagger: get asks the stored provider for a repository on each
 * call and passes it to newInstance, so every call makes a new interactor; create and newInstance
 * let other code build the factory or the interactor directly.
 */
package com.jalverio.organizer.contactsflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ContactsInteractorImpl with the repository from contactsRepositoryProvider.
 */
public final class ContactsInteractorImpl_Factory implements Factory<ContactsInteractorImpl> {
  /**
   * Asked on every get call, never at construction.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public ContactsInteractorImpl_Factory(Provider<ContactsRepository> contactsRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public ContactsInteractorImpl get() {
    return newInstance(contactsRepositoryProvider.get());
  }

  public static ContactsInteractorImpl_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new ContactsInteractorImpl_Factory(contactsRepositoryProvider);
  }

  public static ContactsInteractorImpl newInstance(ContactsRepository contactsRepository) {
    return new ContactsInteractorImpl(contactsRepository);
  }
}
