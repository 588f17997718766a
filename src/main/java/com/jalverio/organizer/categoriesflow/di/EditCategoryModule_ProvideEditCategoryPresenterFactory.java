/*
 * Turns three providers into an EditCategoryPresenter: get() reads the foreground context, the
 * category id and the interactor, then passes them to the module's provider method through the
 * static provideEditCategoryPresenter. The factory keeps no result, so any caching comes from
 * whatever wraps it, such as the DoubleCheck in DaggerEditCategoryComponent.
 */
package com.jalverio.organizer.categoriesflow.di;

import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor;
import com.jalverio.organizer.categoriesflow.presentation.EditCategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class EditCategoryModule_ProvideEditCategoryPresenterFactory implements Factory<EditCategoryPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Long> categoryIdProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  public EditCategoryModule_ProvideEditCategoryPresenterFactory(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Long> categoryIdProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.categoryIdProvider = categoryIdProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
  }

  @Override
  public EditCategoryPresenter get() {
    // Each call reads all three providers anew. The Long from categoryIdProvider is unboxed to
    // long here, so a null id would throw a NullPointerException before the module is reached.
    return provideEditCategoryPresenter(foregroundContextProvider.get(), categoryIdProvider.get(), categoriesInteractorProvider.get());
  }

  public static EditCategoryModule_ProvideEditCategoryPresenterFactory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Long> categoryIdProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    return new EditCategoryModule_ProvideEditCategoryPresenterFactory(foregroundContextProvider, categoryIdProvider, categoriesInteractorProvider);
  }

  public static EditCategoryPresenter provideEditCategoryPresenter(
      CoroutineContext foregroundContext, long categoryId, CategoriesInteractor categoriesInteractor) {
    // A null presenter from the module ends in a NullPointerException with this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(EditCategoryModule.INSTANCE.provideEditCategoryPresenter(foregroundContext, categoryId, categoriesInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
