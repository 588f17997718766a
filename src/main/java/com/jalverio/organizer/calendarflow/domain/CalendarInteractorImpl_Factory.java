/*
 * Builds CalendarInteractorImpl objects for Dagger from a CalendarRepository provider. The
 * constructor only stores the provider. Each get() fetches a repository from it and returns a new
 * interactor. create wraps a provider; newInstance takes a repository the caller already holds.
 */
package com.jalverio.organizer.calendarflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarInteractorImpl_Factory implements Factory<CalendarInteractorImpl> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public CalendarInteractorImpl_Factory(Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public CalendarInteractorImpl get() {
    return newInstance(calendarRepositoryProvider.get());
  }

  public static CalendarInteractorImpl_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new CalendarInteractorImpl_Factory(calendarRepositoryProvider);
  }

  public static CalendarInteractorImpl newInstance(CalendarRepository calendarRepository) {
    return new CalendarInteractorImpl(calendarRepository);
  }
}
