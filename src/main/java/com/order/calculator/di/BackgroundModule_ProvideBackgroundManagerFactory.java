/*
 * Supplies a BackgroundManager built by BackgroundModule.provideBackgroundManager from
 * SharedPreferences. get() pulls the preferences from prefsProvider and hands them to the static
 * provide method, which rejects a null result. The preferences come from whatever provider is
 * passed to create().
 */
package com.order.calculator.di;

import android.content.SharedPreferences;

import com.jalverio.organizer.mainflow.data.BackgroundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackgroundModule_ProvideBackgroundManagerFactory implements Factory<BackgroundManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public BackgroundModule_ProvideBackgroundManagerFactory(
      Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BackgroundManager get() {
    // prefsProvider.get() runs before the module call on every get(), so the preferences are
    // resolved lazily.
    return provideBackgroundManager(prefsProvider.get());
  }

  public static BackgroundModule_ProvideBackgroundManagerFactory create(
      Provider<SharedPreferences> prefsProvider) {
    return new BackgroundModule_ProvideBackgroundManagerFactory(prefsProvider);
  }

  public static BackgroundManager provideBackgroundManager(SharedPreferences prefs) {
    return Preconditions.checkNotNull(BackgroundModule.provideBackgroundManager(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
