/*
 * Supplies SpeechRecognitionRepositoryImpl instances to Dagger, building each one from a
 * Recognizer taken from the stored provider at the moment get is called.
 */
package com.jalverio.organizer.textprocessing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechRecognitionRepositoryImpl_Factory implements
    Factory<SpeechRecognitionRepositoryImpl> {
  private final Provider<Recognizer> recognizerProvider;

  public SpeechRecognitionRepositoryImpl_Factory(Provider<Recognizer> recognizerProvider) {
    this.recognizerProvider = recognizerProvider;
  }

  @Override
  public SpeechRecognitionRepositoryImpl get() {
    return newInstance(recognizerProvider.get());
  }

  public static SpeechRecognitionRepositoryImpl_Factory create(
      Provider<Recognizer> recognizerProvider) {
    return new SpeechRecognitionRepositoryImpl_Factory(recognizerProvider);
  }

  /**
   * Builds the repository from a Recognizer already in hand, without the provider; get also ends
   * up here.
   */
  public static SpeechRecognitionRepositoryImpl newInstance(Recognizer recognizer) {
    return new SpeechRecognitionRepositoryImpl(recognizer);
  }
}
