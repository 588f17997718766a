/*
 * Supplies a CategoryDao: get fetches an OrganizerDatabase from the held provider, then the
 * DatabaseModule singleton turns it into the DAO. A null DAO raises NullPointerException with the
 * quoted message instead of reaching the injected class.
 */
package com.order.calculator.di;

import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final Provider<OrganizerDatabase> organizerDatabaseProvider;

  public DatabaseModule_ProvideCategoryDaoFactory(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    this.organizerDatabaseProvider = organizerDatabaseProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(organizerDatabaseProvider.get());
  }

  /**
   * Builds a new factory on each call, because unlike the stateless factories this one carries its
   * own database provider.
   */
  public static DatabaseModule_ProvideCategoryDaoFactory create(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    return new DatabaseModule_ProvideCategoryDaoFactory(organizerDatabaseProvider);
  }

  public static CategoryDao provideCategoryDao(OrganizerDatabase organizerDatabase) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideCategoryDao(organizerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
