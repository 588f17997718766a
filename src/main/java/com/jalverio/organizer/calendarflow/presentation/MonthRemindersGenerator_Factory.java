/*
 * Produces MonthRemindersGenerator instances through Dagger's Factory interface. The constructor
 * only keeps the IO dispatcher provider. Each get() asks that provider for a dispatcher and passes
 * it to newInstance, which calls the generator's constructor, so repeated calls return distinct
 * generators. create is the static way to wire the factory.
 */
package com.jalverio.organizer.calendarflow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MonthRemindersGenerator_Factory implements Factory<MonthRemindersGenerator> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MonthRemindersGenerator_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MonthRemindersGenerator get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static MonthRemindersGenerator_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MonthRemindersGenerator_Factory(ioDispatcherProvider);
  }

  public static MonthRemindersGenerator newInstance(CoroutineDispatcher ioDispatcher) {
    return new MonthRemindersGenerator(ioDispatcher);
  }
}
