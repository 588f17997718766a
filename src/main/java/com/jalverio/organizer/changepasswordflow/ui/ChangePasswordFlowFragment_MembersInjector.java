/*
 * Fills the presenter field of a ChangePasswordFlowFragment that exists before injection:
 * injectMembers takes one presenter from the provider and stores it on the given fragment.
 */
package com.jalverio.organizer.changepasswordflow.ui;

import com.jalverio.organizer.changepasswordflow.presentation.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFlowFragment_MembersInjector
    implements MembersInjector<ChangePasswordFlowFragment> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordFlowFragment_MembersInjector(
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordFlowFragment> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordFlowFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFlowFragment instance) {
    // Each call fetches a presenter from the provider, so injecting the same fragment again
    // replaces its earlier presenter unless the provider returns the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChangePasswordFlowFragment instance, ChangePasswordPresenter presenter) {
    // Direct field write, so the fragment's presenter field must stay non-private and visible to
    // this package.
    instance.presenter = presenter;
  }
}
