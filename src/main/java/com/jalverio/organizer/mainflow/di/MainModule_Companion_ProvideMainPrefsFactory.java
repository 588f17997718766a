/*
 * Produces SharedPreferences from an Android Context by passing it to a held MainModule.Companion,
 * with the Context fetched from a provider on every get().
 */
package com.jalverio.organizer.mainflow.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_Companion_ProvideMainPrefsFactory implements Factory<SharedPreferences> {
  private final MainModule.Companion module;

  /**
   * This is a Provider rather than a Context so the Context is resolved at the moment preferences
   * are requested.
   */
  private final Provider<Context> contextProvider;

  public MainModule_Companion_ProvideMainPrefsFactory(MainModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideMainPrefs(module, contextProvider.get());
  }

  public static MainModule_Companion_ProvideMainPrefsFactory create(MainModule.Companion module,
      Provider<Context> contextProvider) {
    return new MainModule_Companion_ProvideMainPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideMainPrefs(MainModule.Companion module, Context context) {
    // A null SharedPreferences from the module is rejected here with a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(module.provideMainPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
