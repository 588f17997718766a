/*
 * Supplies an InboxTaskDao from an OrganizerDatabase through the DatabaseModule singleton. The
 * database provider is the only field and is read on each get, so this factory holds no DAO or
 * database itself.
 */
package com.order.calculator.di;

import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.InboxTaskDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInboxTaskDaoFactory implements Factory<InboxTaskDao> {
  private final Provider<OrganizerDatabase> organizerDatabaseProvider;

  public DatabaseModule_ProvideInboxTaskDaoFactory(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    this.organizerDatabaseProvider = organizerDatabaseProvider;
  }

  @Override
  public InboxTaskDao get() {
    return provideInboxTaskDao(organizerDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideInboxTaskDaoFactory create(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    return new DatabaseModule_ProvideInboxTaskDaoFactory(organizerDatabaseProvider);
  }

  /**
   * Static path shared by get; throws NullPointerException with the quoted message if the module
   * gives back null.
   */
  public static InboxTaskDao provideInboxTaskDao(OrganizerDatabase organizerDatabase) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideInboxTaskDao(organizerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
