/*
 * Produces SubscriptionManager instances from an Android Context and a CommonRepository, each read
 * from its own provider and passed to the constructor in that order.
 */
package com.jalverio.organizer.common.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionManager_Factory implements Factory<SubscriptionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  public SubscriptionManager_Factory(
      Provider<Context> contextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public SubscriptionManager get() {
    // Both providers are resolved on every call, so a new manager is built each time, and the
    // Context it receives is whatever the Context provider returns at that moment, not necessarily
    // the same object across calls.
    return newInstance(contextProvider.get(), commonRepositoryProvider.get());
  }

  public static SubscriptionManager_Factory create(
      Provider<Context> contextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    return new SubscriptionManager_Factory(contextProvider, commonRepositoryProvider);
  }

  public static SubscriptionManager newInstance(Context context,
      CommonRepository commonRepository) {
    return new SubscriptionManager(context, commonRepository);
  }
}
