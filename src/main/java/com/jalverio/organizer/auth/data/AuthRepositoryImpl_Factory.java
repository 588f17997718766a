/*
 * Creates AuthRepositoryImpl objects from an AuthStorage provider and an AuthApi provider. get()
 * resolves both, storage first, and passes them to newInstance, which calls the constructor;
 * create() and the constructor only store the providers.
 */
package com.jalverio.organizer.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AuthApi> authApiProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthStorage> authStorageProvider,
      Provider<AuthApi> authApiProvider) {
    this.authStorageProvider = authStorageProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Both providers are consulted on every call, and each call returns a new repository.
    return newInstance(authStorageProvider.get(), authApiProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthStorage> authStorageProvider,
      Provider<AuthApi> authApiProvider) {
    return new AuthRepositoryImpl_Factory(authStorageProvider, authApiProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthStorage authStorage, AuthApi authApi) {
    return new AuthRepositoryImpl(authStorage, authApi);
  }
}
