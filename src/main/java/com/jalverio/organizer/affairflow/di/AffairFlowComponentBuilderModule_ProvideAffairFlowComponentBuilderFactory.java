/*
 * Returns the `InjectorBuilder` from `AffairFlowComponentBuilderModule.INSTANCE` on each request.
 * The null check turns a missing builder into an immediate `NullPointerException` rather than a
 * later failure. `create` returns a single factory instance, since the factory holds no state of
 * its own.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairFlowComponentBuilderModule_ProvideAffairFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAffairFlowComponentBuilder();
  }

  public static AffairFlowComponentBuilderModule_ProvideAffairFlowComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAffairFlowComponentBuilder() {
    return Preconditions.checkNotNull(AffairFlowComponentBuilderModule.INSTANCE.provideAffairFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nested holder delays building the shared factory until `create` first touches it.
   */
  private static final class InstanceHolder {
    private static final AffairFlowComponentBuilderModule_ProvideAffairFlowComponentBuilderFactory INSTANCE = new AffairFlowComponentBuilderModule_ProvideAffairFlowComponentBuilderFactory();
  }
}
