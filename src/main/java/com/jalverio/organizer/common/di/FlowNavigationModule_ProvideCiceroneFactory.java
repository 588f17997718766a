/*
 * Builds a Cicerone of FlowRouter from a parent Router by calling FlowNavigationModule's
 * provideCicerone, with get() resolving the router first. The flow router and navigator holder
 * factories in this package each take a Cicerone of this type.
 */
package com.jalverio.organizer.common.di;

import com.jalverio.organizer.common.presentation.FlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class FlowNavigationModule_ProvideCiceroneFactory implements
    Factory<Cicerone<FlowRouter>> {
  private final Provider<Router> routerProvider;

  public FlowNavigationModule_ProvideCiceroneFactory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Cicerone<FlowRouter> get() {
    return provideCicerone(routerProvider.get());
  }

  public static FlowNavigationModule_ProvideCiceroneFactory create(
      Provider<Router> routerProvider) {
    return new FlowNavigationModule_ProvideCiceroneFactory(routerProvider);
  }

  public static Cicerone<FlowRouter> provideCicerone(Router router) {
    // A null from the module fails here with a NullPointerException instead of surfacing later
    // during navigation.
    return Preconditions.checkNotNull(
        FlowNavigationModule.INSTANCE.provideCicerone(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
