/*
 * Supplies ProfileHolderImpl objects for Dagger, each built around the SharedPreferences that the
 * held provider returns at the time get() is called.
 */
package com.jalverio.organizer.mainflow.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileHolderImpl_Factory implements Factory<ProfileHolderImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public ProfileHolderImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ProfileHolderImpl get() {
    return newInstance(prefsProvider.get());
  }

  public static ProfileHolderImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new ProfileHolderImpl_Factory(prefsProvider);
  }

  /**
   * Builds a holder from a ready SharedPreferences, with no provider involved.
   */
  public static ProfileHolderImpl newInstance(SharedPreferences prefs) {
    return new ProfileHolderImpl(prefs);
  }
}
