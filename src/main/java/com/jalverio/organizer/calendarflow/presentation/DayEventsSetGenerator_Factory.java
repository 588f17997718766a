/*
 * Creates DayEventsSetGenerator objects for Dagger, each given the IO CoroutineDispatcher from the
 * stored provider. Keeping the provider rather than a dispatcher defers the lookup to get(), which
 * resolves it and builds a new generator on each call. newInstance skips the provider when a
 * dispatcher is already at hand.
 */
package com.jalverio.organizer.calendarflow.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DayEventsSetGenerator_Factory implements Factory<DayEventsSetGenerator> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DayEventsSetGenerator_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DayEventsSetGenerator get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static DayEventsSetGenerator_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DayEventsSetGenerator_Factory(ioDispatcherProvider);
  }

  public static DayEventsSetGenerator newInstance(CoroutineDispatcher ioDispatcher) {
    return new DayEventsSetGenerator(ioDispatcher);
  }
}
