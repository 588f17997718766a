/*
 * Creates CategoriesInteractorImpl objects from a repository provider and a changes-channel
 * provider. get() reads both providers and builds a fresh interactor each time, with no caching,
 * while newInstance performs the same construction from values a caller already holds.
 */
package com.jalverio.organizer.categoriesflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesInteractorImpl_Factory implements Factory<CategoriesInteractorImpl> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<CategoriesChangesChannel> categoriesChangesChannelProvider;

  /**
   * The providers are only stored, not called, so nothing is resolved until get().
   */
  public CategoriesInteractorImpl_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CategoriesChangesChannel> categoriesChangesChannelProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.categoriesChangesChannelProvider = categoriesChangesChannelProvider;
  }

  @Override
  public CategoriesInteractorImpl get() {
    // The repository is read before the channel, so whatever either provider does when called
    // happens in that order.
    return newInstance(categoriesRepositoryProvider.get(), categoriesChangesChannelProvider.get());
  }

  public static CategoriesInteractorImpl_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CategoriesChangesChannel> categoriesChangesChannelProvider) {
    return new CategoriesInteractorImpl_Factory(categoriesRepositoryProvider, categoriesChangesChannelProvider);
  }

  public static CategoriesInteractorImpl newInstance(CategoriesRepository categoriesRepository,
      CategoriesChangesChannel categoriesChangesChannel) {
    return new CategoriesInteractorImpl(categoriesRepository, categoriesChangesChannel);
  }
}
