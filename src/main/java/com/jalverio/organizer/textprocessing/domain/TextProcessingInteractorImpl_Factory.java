/*
 * Builds TextProcessingInteractorImpl objects for Dagger from four providers: the speech
 * recognition, text processing and audio repositories plus a DispatchersProvider. The constructor
 * and create only keep the providers. get resolves all four and passes them to newInstance, which
 * calls the interactor constructor. Each get therefore produces a new interactor, while whether
 * its dependencies are shared depends on the providers passed in.
 */
package com.jalverio.organizer.textprocessing.domain;

import com.jalverio.organizer.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextProcessingInteractorImpl_Factory implements
    Factory<TextProcessingInteractorImpl> {
  private final Provider<SpeechRecognitionRepository> speechRecognitionRepositoryProvider;

  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public TextProcessingInteractorImpl_Factory(
      Provider<SpeechRecognitionRepository> speechRecognitionRepositoryProvider,
      Provider<TextProcessingRepository> textProcessingRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.speechRecognitionRepositoryProvider = speechRecognitionRepositoryProvider;
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TextProcessingInteractorImpl get() {
    // Providers are asked in argument order: speech recognition, then text processing, then audio,
    // then dispatchers.
    return newInstance(speechRecognitionRepositoryProvider.get(),
        textProcessingRepositoryProvider.get(), audioRepositoryProvider.get(),
        dispatchersProvider.get());
  }

  public static TextProcessingInteractorImpl_Factory create(
      Provider<SpeechRecognitionRepository> speechRecognitionRepositoryProvider,
      Provider<TextProcessingRepository> textProcessingRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TextProcessingInteractorImpl_Factory(speechRecognitionRepositoryProvider,
        textProcessingRepositoryProvider, audioRepositoryProvider, dispatchersProvider);
  }

  /**
   * Takes ready dependencies, so callers can build an interactor without any providers.
   */
  public static TextProcessingInteractorImpl newInstance(
      SpeechRecognitionRepository speechRecognitionRepository,
      TextProcessingRepository textProcessingRepository, AudioRepository audioRepository,
      DispatchersProvider dispatchersProvider) {
    return new TextProcessingInteractorImpl(speechRecognitionRepository, textProcessingRepository,
        audioRepository, dispatchersProvider);
  }
}
