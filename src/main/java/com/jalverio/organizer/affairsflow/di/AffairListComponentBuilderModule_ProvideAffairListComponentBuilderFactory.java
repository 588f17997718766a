/*
 * Supplies the affair list screen's InjectorBuilder by delegating to the
 * AffairListComponentBuilderModule singleton and rejecting a null result. The factory has no
 * state, so create always returns one shared instance from a nested holder class.
 */
package com.jalverio.organizer.affairsflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairListComponentBuilderModule_ProvideAffairListComponentBuilderFactory
    implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAffairListComponentBuilder();
  }

  public static AffairListComponentBuilderModule_ProvideAffairListComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAffairListComponentBuilder() {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        AffairListComponentBuilderModule.INSTANCE.provideAffairListComponentBuilder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized on its first use, the first create call, so the instance is
   * built once and only when needed.
   */
  private static final class InstanceHolder {
    private static final AffairListComponentBuilderModule_ProvideAffairListComponentBuilderFactory INSTANCE = new AffairListComponentBuilderModule_ProvideAffairListComponentBuilderFactory();
  }
}
