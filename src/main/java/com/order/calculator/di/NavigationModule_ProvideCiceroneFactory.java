/*
 * Provides a Cicerone<Router> through the static NavigationModule.provideCicerone, which takes no
 * inputs. The stateless factory is shared as a single instance.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  @Override
  public Cicerone<Router> get() {
    return provideCicerone();
  }

  public static NavigationModule_ProvideCiceroneFactory create() {
    // Hands out the shared instance instead of creating one.
    return InstanceHolder.INSTANCE;
  }

  public static Cicerone<Router> provideCicerone() {
    // Each get() calls the module again; a null result throws a NullPointerException.
    return Preconditions.checkNotNull(NavigationModule.provideCicerone(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built once, when the holder is first accessed.
   */
  private static final class InstanceHolder {
    private static final NavigationModule_ProvideCiceroneFactory INSTANCE = new NavigationModule_ProvideCiceroneFactory();
  }
}
