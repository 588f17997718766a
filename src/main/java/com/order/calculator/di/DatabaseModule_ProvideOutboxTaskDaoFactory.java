/*
 * Supplies an OutboxTaskDao: the stored provider yields an OrganizerDatabase, and the
 * DatabaseModule singleton derives the DAO from it. A failing input shows up as the provider's own
 * exception, or as NullPointerException when the module returns null.
 */
package com.order.calculator.di;

import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.OutboxTaskDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideOutboxTaskDaoFactory implements Factory<OutboxTaskDao> {
  private final Provider<OrganizerDatabase> organizerDatabaseProvider;

  public DatabaseModule_ProvideOutboxTaskDaoFactory(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    this.organizerDatabaseProvider = organizerDatabaseProvider;
  }

  @Override
  public OutboxTaskDao get() {
    return provideOutboxTaskDao(organizerDatabaseProvider.get());
  }

  /**
   * Wraps the given provider without checking it, so a null provider only fails later when get
   * runs.
   */
  public static DatabaseModule_ProvideOutboxTaskDaoFactory create(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    return new DatabaseModule_ProvideOutboxTaskDaoFactory(organizerDatabaseProvider);
  }

  public static OutboxTaskDao provideOutboxTaskDao(OrganizerDatabase organizerDatabase) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideOutboxTaskDao(organizerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
