/*
 * Builds AffairInteractorImpl from an AffairRepository provider. Every get reads the provider
 * again and constructs a new interactor through newInstance. Any caching is left to whoever wraps
 * this factory.
 */
package com.jalverio.organizer.affairflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AffairInteractorImpl_Factory implements Factory<AffairInteractorImpl> {
  private final Provider<AffairRepository> affairRepositoryProvider;

  public AffairInteractorImpl_Factory(Provider<AffairRepository> affairRepositoryProvider) {
    this.affairRepositoryProvider = affairRepositoryProvider;
  }

  @Override
  public AffairInteractorImpl get() {
    return newInstance(affairRepositoryProvider.get());
  }

  public static AffairInteractorImpl_Factory create(
      Provider<AffairRepository> affairRepositoryProvider) {
    return new AffairInteractorImpl_Factory(affairRepositoryProvider);
  }

  // A direct constructor path for callers that already hold a repository.
  public static AffairInteractorImpl newInstance(AffairRepository affairRepository) {
    return new AffairInteractorImpl(affairRepository);
  }
}
