/*
 * Builds a MainPrefsManager from SharedPreferences through the static
 * MainModule.provideMainPrefsManager, taking the preferences from a provider.
 */
package com.jalverio.organizer.mainflow.di;

import android.content.SharedPreferences;

import com.jalverio.organizer.mainflow.data.MainPrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPrefsManagerFactory implements Factory<MainPrefsManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public MainModule_ProvideMainPrefsManagerFactory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MainPrefsManager get() {
    // The provider is queried first, then the module is called with its result, and both happen
    // anew on each get().
    return provideMainPrefsManager(prefsProvider.get());
  }

  public static MainModule_ProvideMainPrefsManagerFactory create(
      Provider<SharedPreferences> prefsProvider) {
    return new MainModule_ProvideMainPrefsManagerFactory(prefsProvider);
  }

  /**
   * This is usable without a factory when preferences are already at hand. A null manager throws
   * NullPointerException.
   */
  public static MainPrefsManager provideMainPrefsManager(SharedPreferences prefs) {
    return Preconditions.checkNotNull(MainModule.provideMainPrefsManager(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
