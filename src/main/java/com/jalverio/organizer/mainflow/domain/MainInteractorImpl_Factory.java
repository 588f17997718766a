/*
 * Supplies MainInteractorImpl instances: get asks the MainRepository provider for a repository and
 * passes it to newInstance, the only place the constructor is called.
 */
package com.jalverio.organizer.mainflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainInteractorImpl_Factory implements Factory<MainInteractorImpl> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public MainInteractorImpl_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainInteractorImpl get() {
    // No caching happens here, so every get call yields a new interactor.
    return newInstance(mainRepositoryProvider.get());
  }

  public static MainInteractorImpl_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new MainInteractorImpl_Factory(mainRepositoryProvider);
  }

  public static MainInteractorImpl newInstance(MainRepository mainRepository) {
    return new MainInteractorImpl(mainRepository);
  }
}
