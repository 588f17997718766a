/*
 * Provides SharedPreferences by resolving a Context from contextProvider and handing it to
 * providePrefs on the stored AppModule.Companion. A null from the companion ends in
 * NullPointerException rather than a null injection.
 */
package com.order.calculator.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidePrefsFactory implements Factory<SharedPreferences> {
  private final AppModule.Companion module;

  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidePrefsFactory(AppModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on each call; if contextProvider itself throws, the exception passes
    // straight out of get().
    return providePrefs(module, contextProvider.get());
  }

  public static AppModule_Companion_ProvidePrefsFactory create(AppModule.Companion module,
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidePrefsFactory(module, contextProvider);
  }

  public static SharedPreferences providePrefs(AppModule.Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.providePrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
