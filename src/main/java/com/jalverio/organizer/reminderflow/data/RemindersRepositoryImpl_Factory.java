/*
 * Creates RemindersRepositoryImpl objects from a ReminderDao provider; each get() call fetches a
 * DAO and constructs a new repository through newInstance.
 */
package com.jalverio.organizer.reminderflow.data;

import com.jalverio.organizer.database.dao.ReminderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemindersRepositoryImpl_Factory implements Factory<RemindersRepositoryImpl> {
  private final Provider<ReminderDao> reminderDaoProvider;

  public RemindersRepositoryImpl_Factory(Provider<ReminderDao> reminderDaoProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public RemindersRepositoryImpl get() {
    return newInstance(reminderDaoProvider.get());
  }

  public static RemindersRepositoryImpl_Factory create(Provider<ReminderDao> reminderDaoProvider) {
    return new RemindersRepositoryImpl_Factory(reminderDaoProvider);
  }

  // Skips the provider and builds the repository from a DAO already in hand, while create returns
  // a factory for provider-based use.
  public static RemindersRepositoryImpl newInstance(ReminderDao reminderDao) {
    return new RemindersRepositoryImpl(reminderDao);
  }
}
