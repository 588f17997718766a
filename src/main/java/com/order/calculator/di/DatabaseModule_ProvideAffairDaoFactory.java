/*
 * Supplies an AffairDao by taking an OrganizerDatabase from the held provider and passing it to
 * the DatabaseModule singleton, which must not return null. Each get call asks the provider again,
 * so the database is resolved per request rather than stored here.
 */
package com.order.calculator.di;

import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.AffairDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAffairDaoFactory implements Factory<AffairDao> {
  private final Provider<OrganizerDatabase> organizerDatabaseProvider;

  public DatabaseModule_ProvideAffairDaoFactory(Provider<OrganizerDatabase> organizerDatabaseProvider) {
    this.organizerDatabaseProvider = organizerDatabaseProvider;
  }

  @Override
  public AffairDao get() {
    return provideAffairDao(organizerDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAffairDaoFactory create(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    return new DatabaseModule_ProvideAffairDaoFactory(organizerDatabaseProvider);
  }

  /**
   * Callers already holding a database can use this directly and skip the provider.
   */
  public static AffairDao provideAffairDao(OrganizerDatabase organizerDatabase) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideAffairDao(organizerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
