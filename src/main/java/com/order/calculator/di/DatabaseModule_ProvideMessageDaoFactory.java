/*
 * Supplies a MessageDao by resolving an OrganizerDatabase through the stored provider and asking
 * the DatabaseModule singleton for the DAO on every get, with no caching here.
 */
package com.order.calculator.di;

import com.jalverio.organizer.database.OrganizerDatabase;
import com.jalverio.organizer.database.dao.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final Provider<OrganizerDatabase> organizerDatabaseProvider;

  public DatabaseModule_ProvideMessageDaoFactory(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    this.organizerDatabaseProvider = organizerDatabaseProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao(organizerDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMessageDaoFactory create(
      Provider<OrganizerDatabase> organizerDatabaseProvider) {
    return new DatabaseModule_ProvideMessageDaoFactory(organizerDatabaseProvider);
  }

  /**
   * A null from the module throws NullPointerException, so injection fails at the point of request
   * rather than later when the DAO is first used.
   */
  public static MessageDao provideMessageDao(OrganizerDatabase organizerDatabase) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideMessageDao(organizerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
