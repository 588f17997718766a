/*
 * Fills the presenter field of a CategoriesBottomDialogFragment from a CategoriesDialogPresenter
 * provider. injectMembers gets one presenter per call and passes it to the static injectPresenter,
 * which writes the field directly. That field must therefore be visible from this package.
 */
package com.jalverio.organizer.categoryselection.ui;

import com.jalverio.organizer.categoryselection.presentation.CategoriesDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesBottomDialogFragment_MembersInjector implements MembersInjector<CategoriesBottomDialogFragment> {
  private final Provider<CategoriesDialogPresenter> presenterProvider;

  public CategoriesBottomDialogFragment_MembersInjector(
      Provider<CategoriesDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesBottomDialogFragment> create(
      Provider<CategoriesDialogPresenter> presenterProvider) {
    return new CategoriesBottomDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesBottomDialogFragment instance) {
    // A new presenter is requested on every injection, so whether repeated injections share one
    // presenter depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoriesBottomDialogFragment instance,
      CategoriesDialogPresenter presenter) {
    // Any presenter already on the fragment is overwritten.
    instance.presenter = presenter;
  }
}
