/*
 * Supplies an InjectorBuilder from the SubscriptionComponentBuilderModule.INSTANCE object's
 * providesSubscriptionFlowComponentBuilder, and get() and the static method follow the same path.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionComponentBuilderModule_ProvidesSubscriptionFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    // Delegates to the static method, so the module is asked again on every call and nothing is
    // cached in this factory.
    return providesSubscriptionFlowComponentBuilder();
  }

  public static SubscriptionComponentBuilderModule_ProvidesSubscriptionFlowComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null builder throws NullPointerException here instead of reaching the caller.
   */
  public static InjectorBuilder<?> providesSubscriptionFlowComponentBuilder() {
    return Preconditions.checkNotNull(SubscriptionComponentBuilderModule.INSTANCE.providesSubscriptionFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SubscriptionComponentBuilderModule_ProvidesSubscriptionFlowComponentBuilderFactory INSTANCE = new SubscriptionComponentBuilderModule_ProvidesSubscriptionFlowComponentBuilderFactory();
  }
}
