/*
 * Builds a ChangePasswordRepositoryImpl from a ChangePasswordApi and an AuthStorage, each taken
 * from its own provider. create only stores the two providers. get resolves them on every call and
 * hands the values to newInstance, which runs the constructor.
 */
package com.jalverio.organizer.changepasswordflow.data;

import com.jalverio.organizer.auth.data.AuthStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordRepositoryImpl_Factory implements Factory<ChangePasswordRepositoryImpl> {
  private final Provider<ChangePasswordApi> apiProvider;

  private final Provider<AuthStorage> authStorageProvider;

  public ChangePasswordRepositoryImpl_Factory(Provider<ChangePasswordApi> apiProvider,
      Provider<AuthStorage> authStorageProvider) {
    this.apiProvider = apiProvider;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public ChangePasswordRepositoryImpl get() {
    // The API is asked before the auth storage, and both are asked again on each get, so a new
    // repository results per call unless wrapped in a caching provider.
    return newInstance(apiProvider.get(), authStorageProvider.get());
  }

  public static ChangePasswordRepositoryImpl_Factory create(Provider<ChangePasswordApi> apiProvider,
      Provider<AuthStorage> authStorageProvider) {
    return new ChangePasswordRepositoryImpl_Factory(apiProvider, authStorageProvider);
  }

  public static ChangePasswordRepositoryImpl newInstance(ChangePasswordApi api,
      AuthStorage authStorage) {
    return new ChangePasswordRepositoryImpl(api, authStorage);
  }
}
