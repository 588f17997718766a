/*
 * Creates SharedPreferences by handing a Context from the provider to the static
 * MainModule.provideMainPrefs, with no module instance held, and rejects a null result.
 */
package com.jalverio.organizer.mainflow.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public MainModule_ProvideMainPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideMainPrefs(contextProvider.get());
  }

  /**
   * Returns a new factory on each call because each one is bound to its own Context provider.
   */
  public static MainModule_ProvideMainPrefsFactory create(Provider<Context> contextProvider) {
    return new MainModule_ProvideMainPrefsFactory(contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive null
   * preferences.
   */
  public static SharedPreferences provideMainPrefs(Context context) {
    return Preconditions.checkNotNull(MainModule.provideMainPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
