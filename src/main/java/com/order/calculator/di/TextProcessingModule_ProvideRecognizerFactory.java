/*
 * Supplies a Recognizer by resolving a Context from contextProvider and passing it to the static
 * TextProcessingModule.provideRecognizer. Unlike the companion-based factory, it holds no module
 * instance, only the Context provider.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.textprocessing.data.Recognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextProcessingModule_ProvideRecognizerFactory implements Factory<Recognizer> {
  private final Provider<Context> contextProvider;

  public TextProcessingModule_ProvideRecognizerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Recognizer get() {
    // The Context is resolved on every call, and every call goes through the static module method
    // again.
    return provideRecognizer(contextProvider.get());
  }

  public static TextProcessingModule_ProvideRecognizerFactory create(
      Provider<Context> contextProvider) {
    return new TextProcessingModule_ProvideRecognizerFactory(contextProvider);
  }

  public static Recognizer provideRecognizer(Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(TextProcessingModule.provideRecognizer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
