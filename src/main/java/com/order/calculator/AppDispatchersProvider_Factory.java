/*
 * Dagger factory for AppDispatchersProvider that needs no dependencies. create hands out one
 * shared factory instance, while get builds a new provider on each call.
 */
package com.order.calculator;

import dagger.internal.Factory;

public final class AppDispatchersProvider_Factory implements Factory<AppDispatchersProvider> {
  @Override
  public AppDispatchersProvider get() {
    return newInstance();
  }

  public static AppDispatchersProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchersProvider newInstance() {
    return new AppDispatchersProvider();
  }

  /**
   * The holder class delays creating the shared factory until create first touches it, and class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppDispatchersProvider_Factory INSTANCE = new AppDispatchersProvider_Factory();
  }
}
