/*
 * Supplies CategoriesDialogPresenter instances from three providers: the selected category ids as
 * a long array, a foreground CoroutineContext and a CategoriesInteractor. The constructor and
 * create only store the providers. get resolves all three on every call and hands the values to
 * newInstance, which callers can also use directly with plain values.
 */
package com.jalverio.organizer.categoryselection.presentation;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class CategoriesDialogPresenter_Factory implements Factory<CategoriesDialogPresenter> {
  /**
   * The array from this provider goes straight to newInstance; nothing in this class copies or
   * checks it, so an empty array reaches the presenter as is.
   */
  private final Provider<long[]> selectedCategoryIdsProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  public CategoriesDialogPresenter_Factory(Provider<long[]> selectedCategoryIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    this.selectedCategoryIdsProvider = selectedCategoryIdsProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
  }

  @Override
  public CategoriesDialogPresenter get() {
    // The providers are asked in argument order on every call, so each get builds a separate
    // presenter unless the providers cache their values.
    return newInstance(selectedCategoryIdsProvider.get(), foregroundContextProvider.get(), categoriesInteractorProvider.get());
  }

  public static CategoriesDialogPresenter_Factory create(
      Provider<long[]> selectedCategoryIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    return new CategoriesDialogPresenter_Factory(selectedCategoryIdsProvider, foregroundContextProvider, categoriesInteractorProvider);
  }

  /**
   * Skips the providers entirely, which lets code that already holds the ids, context and
   * interactor build a presenter without wiring Provider objects.
   */
  public static CategoriesDialogPresenter newInstance(long[] selectedCategoryIds,
      CoroutineContext foregroundContext, CategoriesInteractor categoriesInteractor) {
    return new CategoriesDialogPresenter(selectedCategoryIds, foregroundContext, categoriesInteractor);
  }
}
