/*
 * Supplies BackgroundRepositoryImpl objects for Dagger: get() resolves a BackgroundManager from
 * the held provider and passes it to the repository constructor via newInstance; create() is the
 * static way to build the factory itself.
 */
package com.jalverio.organizer.mainflow.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundRepositoryImpl_Factory implements Factory<BackgroundRepositoryImpl> {
  private final Provider<BackgroundManager> backgroundManagerProvider;

  public BackgroundRepositoryImpl_Factory(Provider<BackgroundManager> backgroundManagerProvider) {
    this.backgroundManagerProvider = backgroundManagerProvider;
  }

  @Override
  public BackgroundRepositoryImpl get() {
    // No instance is cached here, so every call constructs a new repository.
    return newInstance(backgroundManagerProvider.get());
  }

  public static BackgroundRepositoryImpl_Factory create(
      Provider<BackgroundManager> backgroundManagerProvider) {
    return new BackgroundRepositoryImpl_Factory(backgroundManagerProvider);
  }

  public static BackgroundRepositoryImpl newInstance(BackgroundManager backgroundManager) {
    return new BackgroundRepositoryImpl(backgroundManager);
  }
}
