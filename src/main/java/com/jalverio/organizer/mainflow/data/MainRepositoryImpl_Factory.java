/*
 * Supplies MainRepositoryImpl objects for Dagger: get() takes a MainPrefsManager from the held
 * provider and passes it to the constructor through newInstance.
 */
package com.jalverio.organizer.mainflow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  private final Provider<MainPrefsManager> mainPrefsManagerProvider;

  public MainRepositoryImpl_Factory(Provider<MainPrefsManager> mainPrefsManagerProvider) {
    this.mainPrefsManagerProvider = mainPrefsManagerProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // The provider is queried on every call and no repository is kept between calls.
    return newInstance(mainPrefsManagerProvider.get());
  }

  public static MainRepositoryImpl_Factory create(
      Provider<MainPrefsManager> mainPrefsManagerProvider) {
    return new MainRepositoryImpl_Factory(mainPrefsManagerProvider);
  }

  public static MainRepositoryImpl newInstance(MainPrefsManager mainPrefsManager) {
    return new MainRepositoryImpl(mainPrefsManager);
  }
}
