/*
 * Supplies a UserDao by resolving an OrganizerDatabase through the held provider and handing it to
 * the DatabaseModule singleton, rejecting a null result.
 */
package com.order.calculator.di;

import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<OrganizerDatabase> organizerDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    this.organizerDatabaseProvider = organizerDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The provider is consulted on each call, so this returns whatever the module makes from the
    // database the provider yields at that moment.
    return provideUserDao(organizerDatabaseProvider.get());
  }

  /**
   * Creates a fresh factory on every call.
   */
  public static DatabaseModule_ProvideUserDaoFactory create(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(organizerDatabaseProvider);
  }

  public static UserDao provideUserDao(OrganizerDatabase organizerDatabase) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideUserDao(organizerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
