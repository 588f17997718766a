/*
 * Derives a Router from a Cicerone<Router> by calling provideRouter on a
 * NavigationModule.Companion object. The companion is fixed at construction, and the Cicerone is
 * pulled from its provider on each get(). The static variant accepts both values directly.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_Companion_ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule.Companion module;

  /**
   * Provider of the Cicerone the Router is taken from; the same provider type feeds the
   * NavigatorHolder factory.
   */
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_Companion_ProvideRouterFactory(NavigationModule.Companion module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // A new Cicerone lookup happens on every call; this factory stores no Router.
    return provideRouter(module, ciceroneProvider.get());
  }

  public static NavigationModule_Companion_ProvideRouterFactory create(
      NavigationModule.Companion module, Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_Companion_ProvideRouterFactory(module, ciceroneProvider);
  }

  public static Router provideRouter(NavigationModule.Companion instance,
      Cicerone<Router> cicerone) {
    // A null Router makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideRouter(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
