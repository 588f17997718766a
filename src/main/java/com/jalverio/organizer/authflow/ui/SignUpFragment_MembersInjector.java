/*
 * Sets a SignUpFragment's presenter field. The value comes from the provider each time
 * injectMembers runs.
 */
package com.jalverio.organizer.authflow.ui;

import com.jalverio.organizer.authflow.presentation.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpPresenter> presenterProvider) {
    return new SignUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
    // Stores the given presenter directly, with no check, so the static method can also be called
    // without a provider.
    instance.presenter = presenter;
  }
}
