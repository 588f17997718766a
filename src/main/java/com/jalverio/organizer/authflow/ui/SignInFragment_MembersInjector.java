/*
 * Injects a SignInPresenter into a SignInFragment's presenter field. Each injectMembers call takes
 * one fresh value from the provider.
 */
package com.jalverio.organizer.authflow.ui;

import com.jalverio.organizer.authflow.presentation.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInPresenter> presenterProvider;

  public SignInFragment_MembersInjector(Provider<SignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInPresenter> presenterProvider) {
    return new SignInFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
    // Direct assignment with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
