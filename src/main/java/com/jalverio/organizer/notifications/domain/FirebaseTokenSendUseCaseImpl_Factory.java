/*
 * Creates FirebaseTokenSendUseCaseImpl objects from a Provider of FirebaseTokenApi. get() asks the
 * provider for an API each time and builds a new use case with it, so no instance is cached here.
 * newInstance builds one directly from an API already at hand, and create only wraps a provider.
 */
package com.jalverio.organizer.notifications.domain;

import com.jalverio.organizer.notifications.data.FirebaseTokenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTokenSendUseCaseImpl_Factory implements Factory<FirebaseTokenSendUseCaseImpl> {
  private final Provider<FirebaseTokenApi> firebaseTokenApiProvider;

  public FirebaseTokenSendUseCaseImpl_Factory(
      Provider<FirebaseTokenApi> firebaseTokenApiProvider) {
    this.firebaseTokenApiProvider = firebaseTokenApiProvider;
  }

  @Override
  public FirebaseTokenSendUseCaseImpl get() {
    return newInstance(firebaseTokenApiProvider.get());
  }

  public static FirebaseTokenSendUseCaseImpl_Factory create(
      Provider<FirebaseTokenApi> firebaseTokenApiProvider) {
    return new FirebaseTokenSendUseCaseImpl_Factory(firebaseTokenApiProvider);
  }

  public static FirebaseTokenSendUseCaseImpl newInstance(FirebaseTokenApi firebaseTokenApi) {
    return new FirebaseTokenSendUseCaseImpl(firebaseTokenApi);
  }
}
