/*
 * Builds a PreferenceLocaleStore from a Context. get() first pulls the Context from
 * contextProvider, then passes it with the stored AppModule.Companion to the static provide
 * method, which calls the companion and rejects null. The static method lets a component call the
 * module directly with a Context it already holds.
 */
package com.order.calculator.di;

import android.content.Context;

import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidePreferenceLocaleStoreFactory implements Factory<PreferenceLocaleStore> {
  private final AppModule.Companion module;

  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidePreferenceLocaleStoreFactory(AppModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceLocaleStore get() {
    // contextProvider.get() runs on every call, so the Context is resolved lazily rather than when
    // the factory is built.
    return providePreferenceLocaleStore(module, contextProvider.get());
  }

  public static AppModule_Companion_ProvidePreferenceLocaleStoreFactory create(
      AppModule.Companion module, Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidePreferenceLocaleStoreFactory(module, contextProvider);
  }

  public static PreferenceLocaleStore providePreferenceLocaleStore(AppModule.Companion instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePreferenceLocaleStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
