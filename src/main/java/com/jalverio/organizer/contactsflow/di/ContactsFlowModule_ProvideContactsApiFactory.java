/*
 * Produces a ContactsApi by calling the static ContactsFlowModule.provideContactsApi with a
 * Retrofit taken from the stored provider. Each get() repeats both steps and keeps nothing, and a
 * null result is turned into a NullPointerException.
 */
package com.jalverio.organizer.contactsflow.di;

import com.jalverio.organizer.contactsflow.data.ContactsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContactsFlowModule_ProvideContactsApiFactory implements Factory<ContactsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ContactsFlowModule_ProvideContactsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApi get() {
    return provideContactsApi(retrofitProvider.get());
  }

  public static ContactsFlowModule_ProvideContactsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContactsFlowModule_ProvideContactsApiFactory(retrofitProvider);
  }

  public static ContactsApi provideContactsApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContactsFlowModule.provideContactsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
