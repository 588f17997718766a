/*
 * Supplies a ReminderDao by passing the OrganizerDatabase obtained from the held provider to the
 * DatabaseModule singleton on each get, and rejects a null DAO.
 */
package com.order.calculator.di;

import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.ReminderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReminderDaoFactory implements Factory<ReminderDao> {
  private final Provider<OrganizerDatabase> organizerDatabaseProvider;

  /**
   * Stores the provider without resolving it, so obtaining the database waits until the first get.
   */
  public DatabaseModule_ProvideReminderDaoFactory(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    this.organizerDatabaseProvider = organizerDatabaseProvider;
  }

  @Override
  public ReminderDao get() {
    return provideReminderDao(organizerDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideReminderDaoFactory create(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    return new DatabaseModule_ProvideReminderDaoFactory(organizerDatabaseProvider);
  }

  /**
   * Throws NullPointerException with the quoted message when the module returns null; otherwise
   * returns the module's DAO reference as is.
   */
  public static ReminderDao provideReminderDao(OrganizerDatabase organizerDatabase) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideReminderDao(organizerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
