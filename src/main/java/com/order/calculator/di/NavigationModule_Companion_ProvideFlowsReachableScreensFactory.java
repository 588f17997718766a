/*
 * Provides FlowsReachableScreens by calling provideFlowsReachableScreens on the
 * NavigationModule.Companion object given at construction. get() needs no other inputs and rejects
 * a null result.
 */
package com.order.calculator.di;

import com.jalverio.organizer.app.presentation.FlowsReachableScreens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_Companion_ProvideFlowsReachableScreensFactory implements Factory<FlowsReachableScreens> {
  /**
   * Companion object that yields the FlowsReachableScreens value; it is fixed when the factory is
   * built.
   */
  private final NavigationModule.Companion module;

  public NavigationModule_Companion_ProvideFlowsReachableScreensFactory(
      NavigationModule.Companion module) {
    this.module = module;
  }

  @Override
  public FlowsReachableScreens get() {
    // The companion is asked again on each call, because this factory keeps no result.
    return provideFlowsReachableScreens(module);
  }

  public static NavigationModule_Companion_ProvideFlowsReachableScreensFactory create(
      NavigationModule.Companion module) {
    return new NavigationModule_Companion_ProvideFlowsReachableScreensFactory(module);
  }

  public static FlowsReachableScreens provideFlowsReachableScreens(
      NavigationModule.Companion instance) {
    // A null result makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideFlowsReachableScreens(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
