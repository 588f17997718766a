/*
 * Builds CategoriesRepositoryImpl objects for the dependency graph. Each get() call asks the held
 * provider for a CategoryDao and passes it to newInstance, so this factory caches nothing and
 * returns a new repository every time.
 */
package com.jalverio.organizer.categoryselection.data;

import com.jalverio.organizer.database.dao.CategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
  private final Provider<CategoryDao> categoryDaoProvider;

  public CategoriesRepositoryImpl_Factory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoriesRepositoryImpl get() {
    // Asks the provider for the DAO on every call, so whether repositories share one DAO depends
    // only on how that provider is scoped.
    return newInstance(categoryDaoProvider.get());
  }

  public static CategoriesRepositoryImpl_Factory create(
      Provider<CategoryDao> categoryDaoProvider) {
    return new CategoriesRepositoryImpl_Factory(categoryDaoProvider);
  }

  public static CategoriesRepositoryImpl newInstance(CategoryDao categoryDao) {
    return new CategoriesRepositoryImpl(categoryDao);
  }
}
