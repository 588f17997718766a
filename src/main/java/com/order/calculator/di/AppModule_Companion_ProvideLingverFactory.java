/*
 * Obtains a Lingver through the stored AppModule.Companion. Each get() repeats the companion call,
 * so whether callers share one Lingver depends on that method or on scoping elsewhere.
 */
package com.order.calculator.di;

import com.yariksoffice.lingver.Lingver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideLingverFactory implements Factory<Lingver> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideLingverFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public Lingver get() {
    return provideLingver(module);
  }

  public static AppModule_Companion_ProvideLingverFactory create(AppModule.Companion module) {
    return new AppModule_Companion_ProvideLingverFactory(module);
  }

  public static Lingver provideLingver(AppModule.Companion instance) {
    // Throws NullPointerException with this message if the companion returns null.
    return Preconditions.checkNotNull(instance.provideLingver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
