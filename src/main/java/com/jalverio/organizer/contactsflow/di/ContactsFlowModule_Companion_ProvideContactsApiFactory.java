/*
 * Produces a ContactsApi by handing a Retrofit instance to a provide method on the
 * ContactsFlowModule companion object. The factory stores both the companion instance and the
 * Retrofit provider; each get() fetches Retrofit again and asks the companion again, keeping no
 * result of its own.
 */
package com.jalverio.organizer.contactsflow.di;

import com.jalverio.organizer.contactsflow.data.ContactsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContactsFlowModule_Companion_ProvideContactsApiFactory implements Factory<ContactsApi> {
  private final ContactsFlowModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ContactsFlowModule_Companion_ProvideContactsApiFactory(ContactsFlowModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApi get() {
    return provideContactsApi(module, retrofitProvider.get());
  }

  public static ContactsFlowModule_Companion_ProvideContactsApiFactory create(
      ContactsFlowModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new ContactsFlowModule_Companion_ProvideContactsApiFactory(module, retrofitProvider);
  }

  public static ContactsApi provideContactsApi(ContactsFlowModule.Companion instance,
      Retrofit retrofit) {
    // A null from the companion's provide method becomes a NullPointerException with a fixed
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideContactsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
