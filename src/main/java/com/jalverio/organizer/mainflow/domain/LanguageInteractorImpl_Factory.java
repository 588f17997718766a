/*
 * Supplies LanguageInteractorImpl instances backed by a LanguageRepository provider; get resolves
 * the repository and hands it to newInstance, which calls the constructor.
 */
package com.jalverio.organizer.mainflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageInteractorImpl_Factory implements Factory<LanguageInteractorImpl> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public LanguageInteractorImpl_Factory(
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public LanguageInteractorImpl get() {
    // The repository is looked up on every call, not at construction, so each result wraps
    // whatever the provider returns at that moment.
    return newInstance(languageRepositoryProvider.get());
  }

  public static LanguageInteractorImpl_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new LanguageInteractorImpl_Factory(languageRepositoryProvider);
  }

  public static LanguageInteractorImpl newInstance(LanguageRepository languageRepository) {
    return new LanguageInteractorImpl(languageRepository);
  }
}
