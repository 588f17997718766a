/*
 * Supplies LanguageRepositoryImpl objects for Dagger, backed by a Lingver PreferenceLocaleStore
 * taken from the held provider. get() fetches the store and hands it to newInstance, which calls
 * the repository constructor.
 */
package com.jalverio.organizer.mainflow.data;

import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageRepositoryImpl_Factory implements Factory<LanguageRepositoryImpl> {
  private final Provider<PreferenceLocaleStore> preferenceLocaleStoreProvider;

  public LanguageRepositoryImpl_Factory(
      Provider<PreferenceLocaleStore> preferenceLocaleStoreProvider) {
    this.preferenceLocaleStoreProvider = preferenceLocaleStoreProvider;
  }

  @Override
  public LanguageRepositoryImpl get() {
    // A new repository is made per call; whether the store is shared between them depends on what
    // the provider returns.
    return newInstance(preferenceLocaleStoreProvider.get());
  }

  public static LanguageRepositoryImpl_Factory create(
      Provider<PreferenceLocaleStore> preferenceLocaleStoreProvider) {
    return new LanguageRepositoryImpl_Factory(preferenceLocaleStoreProvider);
  }

  public static LanguageRepositoryImpl newInstance(
      PreferenceLocaleStore preferenceLocaleStore) {
    return new LanguageRepositoryImpl(preferenceLocaleStore);
  }
}
