/*
 * Derives a Router by passing a Cicerone<Router> to the static NavigationModule.provideRouter. The
 * Cicerone comes from a provider read on each get(), and the static method accepts a Cicerone
 * directly.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideRouterFactory(Provider<Cicerone<Router>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // The Cicerone is looked up again on every call; this factory stores no Router.
    return provideRouter(ciceroneProvider.get());
  }

  public static NavigationModule_ProvideRouterFactory create(
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideRouterFactory(ciceroneProvider);
  }

  public static Router provideRouter(Cicerone<Router> cicerone) {
    // A null Router makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(NavigationModule.provideRouter(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
