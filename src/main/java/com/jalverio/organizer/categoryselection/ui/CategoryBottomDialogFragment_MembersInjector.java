/*
 * Fills the presenter field of a CategoryBottomDialogFragment from a CategoryDialogPresenter
 * provider. injectMembers fetches one presenter and delegates to the static injectPresenter, which
 * assigns the field directly. The field must therefore not be private to the fragment.
 */
package com.jalverio.organizer.categoryselection.ui;

import com.jalverio.organizer.categoryselection.presentation.CategoryDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryBottomDialogFragment_MembersInjector implements MembersInjector<CategoryBottomDialogFragment> {
  private final Provider<CategoryDialogPresenter> presenterProvider;

  public CategoryBottomDialogFragment_MembersInjector(
      Provider<CategoryDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryBottomDialogFragment> create(
      Provider<CategoryDialogPresenter> presenterProvider) {
    return new CategoryBottomDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryBottomDialogFragment instance) {
    // Calls the provider once per injection; caching, if any, lies in the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CategoryBottomDialogFragment instance,
      CategoryDialogPresenter presenter) {
    // Replaces whatever presenter the fragment held before.
    instance.presenter = presenter;
  }
}
