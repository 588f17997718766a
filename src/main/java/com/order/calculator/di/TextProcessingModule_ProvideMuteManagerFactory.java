/*
 * Supplies a MuteManager by resolving a Context from contextProvider and passing it to the static
 * TextProcessingModule.provideMuteManager. Unlike the companion-based factory, it holds no module
 * instance, only the Context provider.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.textprocessing.data.MuteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextProcessingModule_ProvideMuteManagerFactory implements Factory<MuteManager> {
  private final Provider<Context> contextProvider;

  public TextProcessingModule_ProvideMuteManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MuteManager get() {
    // The Context is resolved on every call, and every call goes through the static module method
    // again.
    return provideMuteManager(contextProvider.get());
  }

  public static TextProcessingModule_ProvideMuteManagerFactory create(
      Provider<Context> contextProvider) {
    return new TextProcessingModule_ProvideMuteManagerFactory(contextProvider);
  }

  public static MuteManager provideMuteManager(Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(TextProcessingModule.provideMuteManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
