/*
 * Builds ChangePasswordInteractorImpl objects for Dagger by taking a ChangePasswordRepository and
 * an AuthDataValidator from two providers and passing them to the constructor. get() asks both
 * providers again on every call, so each call yields a new interactor, and whether the two
 * dependencies are shared depends on the providers given to create.
 */
package com.jalverio.organizer.changepasswordflow.domain;

import com.jalverio.organizer.auth.domain.AuthDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordInteractorImpl_Factory
    implements Factory<ChangePasswordInteractorImpl> {
  private final Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

  private final Provider<AuthDataValidator> authDataValidatorProvider;

  public ChangePasswordInteractorImpl_Factory(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<AuthDataValidator> authDataValidatorProvider) {
    this.changePasswordRepositoryProvider = changePasswordRepositoryProvider;
    this.authDataValidatorProvider = authDataValidatorProvider;
  }

  @Override
  public ChangePasswordInteractorImpl get() {
    // Providers are read in constructor-parameter order: the repository first, then the validator.
    return newInstance(changePasswordRepositoryProvider.get(), authDataValidatorProvider.get());
  }

  public static ChangePasswordInteractorImpl_Factory create(
      Provider<ChangePasswordRepository> changePasswordRepositoryProvider,
      Provider<AuthDataValidator> authDataValidatorProvider) {
    return new ChangePasswordInteractorImpl_Factory(
        changePasswordRepositoryProvider, authDataValidatorProvider);
  }

  /**
   * Static, so a caller that already holds both values can build the interactor without creating a
   * factory.
   */
  public static ChangePasswordInteractorImpl newInstance(
      ChangePasswordRepository changePasswordRepository, AuthDataValidator authDataValidator) {
    return new ChangePasswordInteractorImpl(changePasswordRepository, authDataValidator);
  }
}
