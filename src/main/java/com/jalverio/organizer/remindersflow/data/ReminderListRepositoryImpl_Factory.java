/*
 * Builds ReminderListRepositoryImpl objects on request for Dagger's object graph, each one
 * wrapping a ReminderDao taken from the provider given at construction.
 */
package com.jalverio.organizer.remindersflow.data;

import com.jalverio.organizer.database.dao.ReminderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderListRepositoryImpl_Factory implements Factory<ReminderListRepositoryImpl> {
  private final Provider<ReminderDao> reminderDaoProvider;

  public ReminderListRepositoryImpl_Factory(Provider<ReminderDao> reminderDaoProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public ReminderListRepositoryImpl get() {
    // Nothing is cached here: every get() asks the DAO provider again and constructs a new
    // repository, so any sharing has to come from a wrapper such as the DoubleCheck the flow
    // component applies.
    return newInstance(reminderDaoProvider.get());
  }

  public static ReminderListRepositoryImpl_Factory create(
      Provider<ReminderDao> reminderDaoProvider) {
    return new ReminderListRepositoryImpl_Factory(reminderDaoProvider);
  }

  public static ReminderListRepositoryImpl newInstance(ReminderDao reminderDao) {
    return new ReminderListRepositoryImpl(reminderDao);
  }
}
