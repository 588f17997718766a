/*
 * Produces a ContactsManager from an Android Context through a provide method on the
 * ContactsFlowModule companion object. The companion instance and the Context provider are fixed
 * when the factory is created; every get() pulls the Context again and calls the companion anew,
 * with no caching in this factory.
 */
package com.jalverio.organizer.contactsflow.di;

import android.content.Context;

import com.jalverio.organizer.contactsflow.data.ContactsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsFlowModule_Companion_ProvideContactsManagerFactory implements Factory<ContactsManager> {
  private final ContactsFlowModule.Companion module;

  private final Provider<Context> contextProvider;

  public ContactsFlowModule_Companion_ProvideContactsManagerFactory(
      ContactsFlowModule.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsManager get() {
    return provideContactsManager(module, contextProvider.get());
  }

  public static ContactsFlowModule_Companion_ProvideContactsManagerFactory create(
      ContactsFlowModule.Companion module, Provider<Context> contextProvider) {
    return new ContactsFlowModule_Companion_ProvideContactsManagerFactory(module, contextProvider);
  }

  public static ContactsManager provideContactsManager(ContactsFlowModule.Companion instance,
      Context context) {
    // Takes the companion instance as a parameter so the provide step can run without a factory; a
    // null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideContactsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
