/*
 * Creates TextProcessingRepositoryImpl objects for Dagger from an InputConnectionHolder provider.
 * create only stores the provider, and get asks it for a holder each time. get then hands that
 * holder to newInstance, which runs the constructor, so each get yields a fresh repository.
 */
package com.jalverio.organizer.textprocessing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextProcessingRepositoryImpl_Factory implements
    Factory<TextProcessingRepositoryImpl> {
  /**
   * Read on every get call, not at construction.
   */
  private final Provider<InputConnectionHolder> inputConnectionHolderProvider;

  public TextProcessingRepositoryImpl_Factory(
      Provider<InputConnectionHolder> inputConnectionHolderProvider) {
    this.inputConnectionHolderProvider = inputConnectionHolderProvider;
  }

  @Override
  public TextProcessingRepositoryImpl get() {
    return newInstance(inputConnectionHolderProvider.get());
  }

  public static TextProcessingRepositoryImpl_Factory create(
      Provider<InputConnectionHolder> inputConnectionHolderProvider) {
    return new TextProcessingRepositoryImpl_Factory(inputConnectionHolderProvider);
  }

  public static TextProcessingRepositoryImpl newInstance(
      InputConnectionHolder inputConnectionHolder) {
    return new TextProcessingRepositoryImpl(inputConnectionHolder);
  }
}
