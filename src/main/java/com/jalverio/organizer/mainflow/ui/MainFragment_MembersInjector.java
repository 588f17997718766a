/*
 * Sets a MainFragment's presenter field from one Dagger provider: injectMembers calls get once per
 * call and passes the result to the static injectPresenter, which assigns the field directly, so
 * that field must remain accessible from this package.
 */
package com.jalverio.organizer.mainflow.ui;

import com.jalverio.organizer.mainflow.presentation.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> presenterProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPresenter> presenterProvider) {
    return new MainFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainFragment instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
