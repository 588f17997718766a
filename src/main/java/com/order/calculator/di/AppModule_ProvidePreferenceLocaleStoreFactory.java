/*
 * Provides a PreferenceLocaleStore by passing the Context from contextProvider to the static
 * AppModule.providePreferenceLocaleStore. Since the factory keeps a provider, create() returns a
 * new factory every time instead of a shared one.
 */
package com.order.calculator.di;

import android.content.Context;

import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceLocaleStoreFactory implements Factory<PreferenceLocaleStore> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceLocaleStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceLocaleStore get() {
    return providePreferenceLocaleStore(contextProvider.get());
  }

  public static AppModule_ProvidePreferenceLocaleStoreFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceLocaleStoreFactory(contextProvider);
  }

  public static PreferenceLocaleStore providePreferenceLocaleStore(Context context) {
    // A null from the module becomes NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.providePreferenceLocaleStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
