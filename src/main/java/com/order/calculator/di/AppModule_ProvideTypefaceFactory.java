/*
 * Provides a Typeface from the static AppModule.provideTypeface, using a Context pulled from
 * contextProvider each time get() runs. It refuses a null result with NullPointerException.
 */
package com.order.calculator.di;

import android.content.Context;
import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTypefaceFactory implements Factory<Typeface> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideTypefaceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Typeface get() {
    return provideTypeface(contextProvider.get());
  }

  public static AppModule_ProvideTypefaceFactory create(Provider<Context> contextProvider) {
    // There is no shared instance here because the factory holds the provider it was created with.
    return new AppModule_ProvideTypefaceFactory(contextProvider);
  }

  public static Typeface provideTypeface(Context context) {
    return Preconditions.checkNotNull(AppModule.provideTypeface(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
