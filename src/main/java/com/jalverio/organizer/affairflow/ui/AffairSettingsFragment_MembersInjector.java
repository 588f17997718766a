/*
 * Injects the presenter into an AffairSettingsFragment. It reads the provider once per
 * injectMembers call and writes the result through the static injectPresenter.
 */
package com.jalverio.organizer.affairflow.ui;

import com.jalverio.organizer.affairflow.presentation.AffairSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffairSettingsFragment_MembersInjector implements MembersInjector<AffairSettingsFragment> {
  private final Provider<AffairSettingsPresenter> presenterProvider;

  public AffairSettingsFragment_MembersInjector(
      Provider<AffairSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffairSettingsFragment> create(
      Provider<AffairSettingsPresenter> presenterProvider) {
    return new AffairSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AffairSettingsFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice can assign a
    // different presenter than the first time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AffairSettingsFragment instance,
      AffairSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
