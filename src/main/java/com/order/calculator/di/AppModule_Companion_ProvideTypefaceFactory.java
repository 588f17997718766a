/*
 * Provides a Typeface by fetching a Context from contextProvider and calling provideTypeface on
 * the stored AppModule.Companion. A null result is turned into NullPointerException.
 */
package com.order.calculator.di;

import android.content.Context;
import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideTypefaceFactory implements Factory<Typeface> {
  private final AppModule.Companion module;

  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideTypefaceFactory(AppModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Typeface get() {
    // The companion call repeats on each get(), so any caching of the Typeface must happen in the
    // companion method or in a scoping wrapper.
    return provideTypeface(module, contextProvider.get());
  }

  public static AppModule_Companion_ProvideTypefaceFactory create(AppModule.Companion module,
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideTypefaceFactory(module, contextProvider);
  }

  public static Typeface provideTypeface(AppModule.Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTypeface(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
