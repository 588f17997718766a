/*
 * Produces a ContactsManager by passing a Context from the stored provider to the static
 * ContactsFlowModule.provideContactsManager. No module instance is needed; each get() fetches the
 * Context and calls the module again, and a null manager throws NullPointerException.
 */
package com.jalverio.organizer.contactsflow.di;

import android.content.Context;

import com.jalverio.organizer.contactsflow.data.ContactsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsFlowModule_ProvideContactsManagerFactory implements Factory<ContactsManager> {
  private final Provider<Context> contextProvider;

  public ContactsFlowModule_ProvideContactsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsManager get() {
    return provideContactsManager(contextProvider.get());
  }

  public static ContactsFlowModule_ProvideContactsManagerFactory create(
      Provider<Context> contextProvider) {
    return new ContactsFlowModule_ProvideContactsManagerFactory(contextProvider);
  }

  public static ContactsManager provideContactsManager(Context context) {
    return Preconditions.checkNotNull(ContactsFlowModule.provideContactsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
