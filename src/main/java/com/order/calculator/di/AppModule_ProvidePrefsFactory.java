/*
 * Resolves a Context from contextProvider on each get() and passes it to the static
 * AppModule.providePrefs. It returns the SharedPreferences that method yields, or throws
 * NullPointerException on null.
 */
package com.order.calculator.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePrefs(contextProvider.get());
  }

  public static AppModule_ProvidePrefsFactory create(Provider<Context> contextProvider) {
    // Returns a fresh factory on each call, since each one wraps its own Context provider.
    return new AppModule_ProvidePrefsFactory(contextProvider);
  }

  public static SharedPreferences providePrefs(Context context) {
    return Preconditions.checkNotNull(AppModule.providePrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
