/*
 * Produces a FirebaseTokenApi from a Retrofit instance by calling provideFirebaseTokenApi on a
 * FirebaseModule.Companion object. The companion is fixed at construction, while Retrofit is
 * pulled from its provider on each get(). The static variant takes both values directly and
 * applies the same null check.
 */
package com.order.calculator.di;

import com.jalverio.organizer.notifications.data.FirebaseTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FirebaseModule_Companion_ProvideFirebaseTokenApiFactory implements Factory<FirebaseTokenApi> {
  private final FirebaseModule.Companion module;

  /**
   * Provider of the Retrofit instance the API is built from; it is read only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public FirebaseModule_Companion_ProvideFirebaseTokenApiFactory(FirebaseModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseTokenApi get() {
    // A fresh Retrofit lookup happens on every call, so the factory itself caches neither Retrofit
    // nor the API.
    return provideFirebaseTokenApi(module, retrofitProvider.get());
  }

  public static FirebaseModule_Companion_ProvideFirebaseTokenApiFactory create(
      FirebaseModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new FirebaseModule_Companion_ProvideFirebaseTokenApiFactory(module, retrofitProvider);
  }

  public static FirebaseTokenApi provideFirebaseTokenApi(FirebaseModule.Companion instance,
      Retrofit retrofit) {
    // If the companion returns null, checkNotNull throws a NullPointerException with the quoted
    // message.
    return Preconditions.checkNotNull(instance.provideFirebaseTokenApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
