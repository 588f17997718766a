/*
 * Supplies a Recognizer by resolving an Android Context from contextProvider and passing it to
 * provideRecognizer on the stored TextProcessingModule.Companion instance. On each get() call, the
 * Context is resolved again and the companion method is called again. The static helper takes the
 * companion explicitly so it can be called without a factory instance.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.textprocessing.data.Recognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextProcessingModule_Companion_ProvideRecognizerFactory implements Factory<Recognizer> {
  /**
   * The receiver for provideRecognizer, fixed when the factory is constructed.
   */
  private final TextProcessingModule.Companion module;

  private final Provider<Context> contextProvider;

  public TextProcessingModule_Companion_ProvideRecognizerFactory(
      TextProcessingModule.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Recognizer get() {
    // Context is resolved at call time rather than at construction.
    return provideRecognizer(module, contextProvider.get());
  }

  public static TextProcessingModule_Companion_ProvideRecognizerFactory create(
      TextProcessingModule.Companion module, Provider<Context> contextProvider) {
    return new TextProcessingModule_Companion_ProvideRecognizerFactory(module, contextProvider);
  }

  public static Recognizer provideRecognizer(TextProcessingModule.Companion instance,
      Context context) {
    // A null Recognizer from the companion causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRecognizer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
