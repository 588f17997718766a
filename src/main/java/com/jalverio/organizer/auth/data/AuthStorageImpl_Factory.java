/*
 * Creates AuthStorageImpl objects around a SharedPreferences instance: get() resolves the
 * preferences from the provider and passes them to newInstance, which constructs the storage.
 */
package com.jalverio.organizer.auth.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStorageImpl_Factory implements Factory<AuthStorageImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public AuthStorageImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AuthStorageImpl get() {
    // A new AuthStorageImpl is built on every call, even when the provider returns the same
    // preferences object.
    return newInstance(prefsProvider.get());
  }

  public static AuthStorageImpl_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new AuthStorageImpl_Factory(prefsProvider);
  }

  public static AuthStorageImpl newInstance(SharedPreferences prefs) {
    return new AuthStorageImpl(prefs);
  }
}
