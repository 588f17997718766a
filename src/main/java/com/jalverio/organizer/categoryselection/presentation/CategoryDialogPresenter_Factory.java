/*
 * Supplies CategoryDialogPresenter instances for a single selected category id, a foreground
 * CoroutineContext and a CategoriesInteractor. The providers are stored at construction. get reads
 * all three on every call and passes their values to newInstance, which can also be called
 * directly with plain values.
 */
package com.jalverio.organizer.categoryselection.presentation;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class CategoryDialogPresenter_Factory implements Factory<CategoryDialogPresenter> {
  /**
   * Holds a boxed Long, while the presenter constructor takes a primitive long.
   */
  private final Provider<Long> selectedCategoryIdProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  public CategoryDialogPresenter_Factory(Provider<Long> selectedCategoryIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    this.selectedCategoryIdProvider = selectedCategoryIdProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
  }

  @Override
  public CategoryDialogPresenter get() {
    // The Long from the provider is unboxed for newInstance's long parameter, so a null from that
    // provider throws NullPointerException here before any presenter is built.
    return newInstance(selectedCategoryIdProvider.get(), foregroundContextProvider.get(), categoriesInteractorProvider.get());
  }

  public static CategoryDialogPresenter_Factory create(
      Provider<Long> selectedCategoryIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    return new CategoryDialogPresenter_Factory(selectedCategoryIdProvider, foregroundContextProvider, categoriesInteractorProvider);
  }

  /**
   * Takes a primitive id, so a caller using this directly cannot pass null.
   */
  public static CategoryDialogPresenter newInstance(long selectedCategoryId,
      CoroutineContext foregroundContext, CategoriesInteractor categoriesInteractor) {
    return new CategoryDialogPresenter(selectedCategoryId, foregroundContext, categoriesInteractor);
  }
}
