/*
 * Chains the SharedPreferences dependency into a MainPrefsManager: get() pulls preferences from
 * the provider, then passes them to the held MainModule.Companion's provideMainPrefsManager.
 */
package com.jalverio.organizer.mainflow.di;

import android.content.SharedPreferences;

import com.jalverio.organizer.mainflow.data.MainPrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_Companion_ProvideMainPrefsManagerFactory implements Factory<MainPrefsManager> {
  private final MainModule.Companion module;

  /**
   * This is resolved on each get(), so each MainPrefsManager is built from whatever
   * SharedPreferences the provider returns at that moment.
   */
  private final Provider<SharedPreferences> prefsProvider;

  public MainModule_Companion_ProvideMainPrefsManagerFactory(MainModule.Companion module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MainPrefsManager get() {
    return provideMainPrefsManager(module, prefsProvider.get());
  }

  public static MainModule_Companion_ProvideMainPrefsManagerFactory create(
      MainModule.Companion module, Provider<SharedPreferences> prefsProvider) {
    return new MainModule_Companion_ProvideMainPrefsManagerFactory(module, prefsProvider);
  }

  public static MainPrefsManager provideMainPrefsManager(MainModule.Companion module,
      SharedPreferences prefs) {
    // No caching happens here. Repeated get() calls create a manager through the module every
    // time, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMainPrefsManager(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
