/*
 * Fills the presenter field of an already created AffairListFragment: injectMembers resolves one
 * AffairListPresenter from the stored provider and hands it to the static injectPresenter, which
 * assigns it straight to the field.
 */
package com.jalverio.organizer.affairsflow.ui;

import com.jalverio.organizer.affairsflow.presentation.AffairListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffairListFragment_MembersInjector implements MembersInjector<AffairListFragment> {
  private final Provider<AffairListPresenter> presenterProvider;

  public AffairListFragment_MembersInjector(Provider<AffairListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffairListFragment> create(
      Provider<AffairListPresenter> presenterProvider) {
    return new AffairListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AffairListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AffairListFragment instance, AffairListPresenter presenter) {
    // Direct field write, so the fragment's presenter field must be visible from this package; any
    // earlier value is overwritten.
    instance.presenter = presenter;
  }
}
