/*
 * Writes a NavigationDrawerFragment's presenter from a single Dagger provider. The constructor and
 * create only store the provider, and nothing is fetched until injectMembers, which calls get once
 * per call. The result is assigned through the static injectPresenter, which can also be called on
 * its own to set a presenter without a provider.
 */
package com.jalverio.organizer.mainflow.ui;

import com.jalverio.organizer.mainflow.presentation.NavigationDrawerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<NavigationDrawerPresenter> presenterProvider;

  public NavigationDrawerFragment_MembersInjector(
      Provider<NavigationDrawerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<NavigationDrawerPresenter> presenterProvider) {
    return new NavigationDrawerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NavigationDrawerFragment instance,
      NavigationDrawerPresenter presenter) {
    instance.presenter = presenter;
  }
}
