/*
 * Builds ContactsRepositoryImpl from a contacts manager, an IO coroutine dispatcher and a
 * ContactsApi. The factory keeps the three providers it was created with; get() asks each for a
 * value, in that order, and passes them to newInstance, which calls the constructor. Nothing is
 * cached here, so every get() yields a new repository.
 */
package com.jalverio.organizer.contactsflow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContactsRepositoryImpl_Factory implements Factory<ContactsRepositoryImpl> {
  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  public ContactsRepositoryImpl_Factory(Provider<ContactsManager> contactsManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ContactsApi> contactsApiProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contactsApiProvider = contactsApiProvider;
  }

  @Override
  public ContactsRepositoryImpl get() {
    // Each get() also calls get() on all three providers, so any caching of the manager,
    // dispatcher or api depends on how those providers were wrapped.
    return newInstance(contactsManagerProvider.get(), ioDispatcherProvider.get(),
        contactsApiProvider.get());
  }

  public static ContactsRepositoryImpl_Factory create(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ContactsApi> contactsApiProvider) {
    return new ContactsRepositoryImpl_Factory(contactsManagerProvider, ioDispatcherProvider, contactsApiProvider);
  }

  /**
   * Static entry point that takes ready values instead of providers, usable without a factory
   * instance.
   */
  public static ContactsRepositoryImpl newInstance(ContactsManager contactsManager,
      CoroutineDispatcher ioDispatcher, ContactsApi contactsApi) {
    return new ContactsRepositoryImpl(contactsManager, ioDispatcher, contactsApi);
  }
}
