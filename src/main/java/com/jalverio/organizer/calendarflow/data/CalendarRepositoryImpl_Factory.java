/*
 * Creates a CalendarRepositoryImpl around the ReminderDao taken from the provider. Each get
 * fetches the DAO again and builds a new repository, while newInstance does the same with an
 * already resolved DAO.
 */
package com.jalverio.organizer.calendarflow.data;

import com.jalverio.organizer.database.dao.ReminderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepositoryImpl_Factory implements Factory<CalendarRepositoryImpl> {
  private final Provider<ReminderDao> reminderDaoProvider;

  public CalendarRepositoryImpl_Factory(Provider<ReminderDao> reminderDaoProvider) {
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public CalendarRepositoryImpl get() {
    return newInstance(reminderDaoProvider.get());
  }

  public static CalendarRepositoryImpl_Factory create(Provider<ReminderDao> reminderDaoProvider) {
    return new CalendarRepositoryImpl_Factory(reminderDaoProvider);
  }

  public static CalendarRepositoryImpl newInstance(ReminderDao reminderDao) {
    return new CalendarRepositoryImpl(reminderDao);
  }
}
