/*
 * Derives a NavigatorHolder from a Cicerone<Router> by calling provideNavigatorHolder on a
 * NavigationModule.Companion object. The companion is fixed at construction, and the Cicerone is
 * pulled from its provider on each get(). The static variant takes both directly and ends in the
 * same null check.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_Companion_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule.Companion module;

  /**
   * Source of the Cicerone the holder is taken from; whether it gives the same Cicerone that the
   * Router binding receives is decided by how this provider is bound, not here.
   */
  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_Companion_ProvideNavigatorHolderFactory(
      NavigationModule.Companion module, Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // The Cicerone is fetched before the companion is called, once per get() call.
    return provideNavigatorHolder(module, ciceroneProvider.get());
  }

  public static NavigationModule_Companion_ProvideNavigatorHolderFactory create(
      NavigationModule.Companion module, Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_Companion_ProvideNavigatorHolderFactory(module, ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(NavigationModule.Companion instance,
      Cicerone<Router> cicerone) {
    // A null holder makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideNavigatorHolder(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
