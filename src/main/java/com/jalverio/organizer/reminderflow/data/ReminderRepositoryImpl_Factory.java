/*
 * Creates ReminderRepositoryImpl objects from providers of its two DAOs, the reminder DAO and the
 * affair DAO. get() resolves both providers on every call and passes them, reminder DAO first, to
 * newInstance, which invokes the repository constructor.
 */
package com.jalverio.organizer.reminderflow.data;

import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.database.dao.ReminderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderRepositoryImpl_Factory implements Factory<ReminderRepositoryImpl> {
  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<AffairDao> affairDaoProvider;

  public ReminderRepositoryImpl_Factory(Provider<ReminderDao> reminderDaoProvider,
      Provider<AffairDao> affairDaoProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
    this.affairDaoProvider = affairDaoProvider;
  }

  @Override
  public ReminderRepositoryImpl get() {
    // The reminder DAO provider is called before the affair DAO provider, because Java evaluates
    // arguments left to right.
    return newInstance(reminderDaoProvider.get(), affairDaoProvider.get());
  }

  public static ReminderRepositoryImpl_Factory create(Provider<ReminderDao> reminderDaoProvider,
      Provider<AffairDao> affairDaoProvider) {
    return new ReminderRepositoryImpl_Factory(reminderDaoProvider, affairDaoProvider);
  }

  public static ReminderRepositoryImpl newInstance(ReminderDao reminderDao, AffairDao affairDao) {
    return new ReminderRepositoryImpl(reminderDao, affairDao);
  }
}
