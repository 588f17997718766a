/*
 * Provides FlowsReachableScreens through the static NavigationModule.provideFlowsReachableScreens,
 * which takes no inputs. The stateless factory is shared as a single instance.
 */
package com.order.calculator.di;

import com.jalverio.organizer.app.presentation.FlowsReachableScreens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideFlowsReachableScreensFactory implements Factory<FlowsReachableScreens> {
  @Override
  public FlowsReachableScreens get() {
    return provideFlowsReachableScreens();
  }

  public static NavigationModule_ProvideFlowsReachableScreensFactory create() {
    // Returns the shared instance, since a stateless factory needs no second copy.
    return InstanceHolder.INSTANCE;
  }

  public static FlowsReachableScreens provideFlowsReachableScreens() {
    // The module is called on every get(); a null result throws a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(NavigationModule.provideFlowsReachableScreens(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created once, on first access to the holder.
   */
  private static final class InstanceHolder {
    private static final NavigationModule_ProvideFlowsReachableScreensFactory INSTANCE = new NavigationModule_ProvideFlowsReachableScreensFactory();
  }
}
