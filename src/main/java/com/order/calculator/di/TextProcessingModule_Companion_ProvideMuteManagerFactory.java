/*
 * Supplies a MuteManager by resolving an Android Context from contextProvider and passing it to
 * provideMuteManager on the stored TextProcessingModule.Companion instance. On each get() call,
 * the Context is resolved again and the companion method is called again. The static helper takes
 * the companion explicitly so it can be called without a factory instance.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.textprocessing.data.MuteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextProcessingModule_Companion_ProvideMuteManagerFactory implements Factory<MuteManager> {
  /**
   * The receiver for provideMuteManager, fixed when the factory is constructed.
   */
  private final TextProcessingModule.Companion module;

  private final Provider<Context> contextProvider;

  public TextProcessingModule_Companion_ProvideMuteManagerFactory(
      TextProcessingModule.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MuteManager get() {
    // Context comes from the provider at call time, so the factory can be created before a Context
    // is available.
    return provideMuteManager(module, contextProvider.get());
  }

  public static TextProcessingModule_Companion_ProvideMuteManagerFactory create(
      TextProcessingModule.Companion module, Provider<Context> contextProvider) {
    return new TextProcessingModule_Companion_ProvideMuteManagerFactory(module, contextProvider);
  }

  public static MuteManager provideMuteManager(TextProcessingModule.Companion instance,
      Context context) {
    // A null MuteManager from the companion causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMuteManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
