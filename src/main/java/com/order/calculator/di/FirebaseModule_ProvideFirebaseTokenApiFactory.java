/*
 * Produces a FirebaseTokenApi by passing a Retrofit instance to the static
 * FirebaseModule.provideFirebaseTokenApi. Retrofit comes from a provider read on each get(), and
 * the static method lets callers pass a Retrofit directly.
 */
package com.order.calculator.di;

import com.jalverio.organizer.notifications.data.FirebaseTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FirebaseModule_ProvideFirebaseTokenApiFactory implements Factory<FirebaseTokenApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FirebaseModule_ProvideFirebaseTokenApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseTokenApi get() {
    // Retrofit is looked up on every call; this factory keeps no result between calls.
    return provideFirebaseTokenApi(retrofitProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseTokenApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FirebaseModule_ProvideFirebaseTokenApiFactory(retrofitProvider);
  }

  public static FirebaseTokenApi provideFirebaseTokenApi(Retrofit retrofit) {
    // A null API from the module makes checkNotNull throw a NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(FirebaseModule.provideFirebaseTokenApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
