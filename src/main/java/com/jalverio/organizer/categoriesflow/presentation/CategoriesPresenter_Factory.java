/*
 * Creates CategoriesPresenter objects from providers of a coroutine context, a Cicerone Router and
 * a CategoriesInteractor. Each get() resolves all three and constructs a new presenter, so two
 * calls yield two presenters unless the factory is wrapped in a caching provider. newInstance
 * builds one directly from ready values.
 */
package com.jalverio.organizer.categoriesflow.presentation;

import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import ru.terrakok.cicerone.Router;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  /**
   * Only stores the providers and calls none of them until get(), so building the factory does not
   * create a router or interactor.
   */
  public CategoriesPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<Router> routerProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
  }
  @Override
  public CategoriesPresenter get() {
    // Arguments are resolved left to right: context, then router, then interactor.
    return newInstance(foregroundContextProvider.get(), routerProvider.get(), categoriesInteractorProvider.get());
  }

  public static CategoriesPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider) {
    return new CategoriesPresenter_Factory(foregroundContextProvider, routerProvider, categoriesInteractorProvider);
  }

  public static CategoriesPresenter newInstance(CoroutineContext foregroundContext, Router router,
      CategoriesInteractor categoriesInteractor) {
    return new CategoriesPresenter(foregroundContext, router, categoriesInteractor);
  }
}
