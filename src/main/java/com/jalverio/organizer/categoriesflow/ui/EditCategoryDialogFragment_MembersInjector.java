/*
 * Writes an EditCategoryPresenter into the fragment's presenter field. This happens either through
 * injectMembers, which calls the stored provider, or through the static injectPresenter, which
 * DaggerEditCategoryComponent calls with a presenter it already resolved.
 */
package com.jalverio.organizer.categoriesflow.ui;

import com.jalverio.organizer.categoriesflow.presentation.EditCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCategoryDialogFragment_MembersInjector implements MembersInjector<EditCategoryDialogFragment> {
  private final Provider<EditCategoryPresenter> presenterProvider;

  public EditCategoryDialogFragment_MembersInjector(
      Provider<EditCategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditCategoryDialogFragment> create(
      Provider<EditCategoryPresenter> presenterProvider) {
    return new EditCategoryDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditCategoryDialogFragment instance) {
    // Each call makes a new get(), so whether fragments share a presenter depends on the provider
    // passed to create().
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditCategoryDialogFragment instance,
      EditCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
