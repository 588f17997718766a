/*
 * Supplies the InjectorBuilder from AppComponentBuilderModule through get(). get() defers to the
 * static provide method, so callers can also skip the factory object.
 */
package com.order.calculator.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppComponentBuilderModule_ProvideAppComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAppComponentBuilder();
  }

  /**
   * Returns the one shared instance from the holder; the factory has no fields, so sharing it is
   * enough.
   */
  public static AppComponentBuilderModule_ProvideAppComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAppComponentBuilder() {
    return Preconditions.checkNotNull(AppComponentBuilderModule.provideAppComponentBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppComponentBuilderModule_ProvideAppComponentBuilderFactory INSTANCE = new AppComponentBuilderModule_ProvideAppComponentBuilderFactory();
  }
}
