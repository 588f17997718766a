/*
 * Builds AffairsInteractorImpl objects for Dagger: get() pulls an AffairsRepository from the
 * stored provider and hands it to the static newInstance, so every get() call constructs a new
 * interactor.
 */
package com.jalverio.organizer.affairsflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffairsInteractorImpl_Factory implements Factory<AffairsInteractorImpl> {
  private final Provider<AffairsRepository> affairsRepositoryProvider;

  public AffairsInteractorImpl_Factory(Provider<AffairsRepository> affairsRepositoryProvider) {
    this.affairsRepositoryProvider = affairsRepositoryProvider;
  }

  @Override
  public AffairsInteractorImpl get() {
    // The repository is requested from its provider on each get(), not once in the constructor, so
    // whatever the provider returns at that moment is used.
    return newInstance(affairsRepositoryProvider.get());
  }

  public static AffairsInteractorImpl_Factory create(
      Provider<AffairsRepository> affairsRepositoryProvider) {
    return new AffairsInteractorImpl_Factory(affairsRepositoryProvider);
  }

  public static AffairsInteractorImpl newInstance(AffairsRepository affairsRepository) {
    return new AffairsInteractorImpl(affairsRepository);
  }
}
