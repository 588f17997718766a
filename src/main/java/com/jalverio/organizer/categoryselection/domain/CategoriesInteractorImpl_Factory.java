/*
 * Builds a CategoriesInteractorImpl by taking a CategoriesRepository from the held provider and
 * passing it to the constructor. create wraps a provider in a new factory, and newInstance does
 * the construction directly from a plain repository value.
 */
package com.jalverio.organizer.categoryselection.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesInteractorImpl_Factory implements Factory<CategoriesInteractorImpl> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public CategoriesInteractorImpl_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public CategoriesInteractorImpl get() {
    // Each call asks the provider again, so every get returns a new interactor unless the provider
    // itself caches its repository.
    return newInstance(categoriesRepositoryProvider.get());
  }

  public static CategoriesInteractorImpl_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    return new CategoriesInteractorImpl_Factory(categoriesRepositoryProvider);
  }

  public static CategoriesInteractorImpl newInstance(
      CategoriesRepository categoriesRepository) {
    return new CategoriesInteractorImpl(categoriesRepository);
  }
}
