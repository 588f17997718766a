/*
 * Provides a Cicerone<Router> by calling provideCicerone on the NavigationModule.Companion object
 * given at construction. Each get() delegates again, so whether callers share one Cicerone depends
 * on the companion, not on this factory.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_Companion_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  private final NavigationModule.Companion module;

  public NavigationModule_Companion_ProvideCiceroneFactory(NavigationModule.Companion module) {
    this.module = module;
  }

  @Override
  public Cicerone<Router> get() {
    // No caching happens here; the companion is asked on every call.
    return provideCicerone(module);
  }

  public static NavigationModule_Companion_ProvideCiceroneFactory create(
      NavigationModule.Companion module) {
    return new NavigationModule_Companion_ProvideCiceroneFactory(module);
  }

  public static Cicerone<Router> provideCicerone(NavigationModule.Companion instance) {
    // A null Cicerone makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideCicerone(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
