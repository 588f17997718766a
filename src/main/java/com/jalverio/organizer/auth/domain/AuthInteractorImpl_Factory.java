/*
 * Builds an AuthInteractorImpl for Dagger by reading an AuthRepository, an AuthDataValidator and
 * an AuthChangeChannel from providers and passing them to the constructor in that order. A new
 * interactor is made on every get() call. Whether the three collaborators are shared depends on
 * the providers given to create.
 */
package com.jalverio.organizer.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthInteractorImpl_Factory implements Factory<AuthInteractorImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthDataValidator> authDataValidatorProvider;

  private final Provider<AuthChangeChannel> authChangeChannelProvider;

  public AuthInteractorImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDataValidator> authDataValidatorProvider,
      Provider<AuthChangeChannel> authChangeChannelProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.authDataValidatorProvider = authDataValidatorProvider;
    this.authChangeChannelProvider = authChangeChannelProvider;
  }

  @Override
  public AuthInteractorImpl get() {
    return newInstance(authRepositoryProvider.get(), authDataValidatorProvider.get(), authChangeChannelProvider.get());
  }

  public static AuthInteractorImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDataValidator> authDataValidatorProvider,
      Provider<AuthChangeChannel> authChangeChannelProvider) {
    return new AuthInteractorImpl_Factory(authRepositoryProvider, authDataValidatorProvider, authChangeChannelProvider);
  }

  // This direct constructor call is for code that already holds the three collaborators. No null
  // check is needed, because a constructor cannot return null.
  public static AuthInteractorImpl newInstance(AuthRepository authRepository,
      AuthDataValidator authDataValidator, AuthChangeChannel authChangeChannel) {
    return new AuthInteractorImpl(authRepository, authDataValidator, authChangeChannel);
  }
}
