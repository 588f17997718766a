/*
 * Derives a NavigatorHolder by passing a Cicerone<Router> to the static
 * NavigationModule.provideNavigatorHolder. The Cicerone comes from a provider read on each get(),
 * and the static method lets callers pass a Cicerone directly.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  /**
   * Source of the Cicerone; whether it yields the same instance as the Router's source is decided
   * by how the provider is bound.
   */
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideNavigatorHolderFactory(Provider<Cicerone<Router>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // The Cicerone is fetched again on every call; nothing is cached here.
    return provideNavigatorHolder(ciceroneProvider.get());
  }

  public static NavigationModule_ProvideNavigatorHolderFactory create(
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(Cicerone<Router> cicerone) {
    // A null holder makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(NavigationModule.provideNavigatorHolder(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
