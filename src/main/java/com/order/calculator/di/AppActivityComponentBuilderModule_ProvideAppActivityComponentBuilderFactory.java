/*
 * Hands the InjectorBuilder made by AppActivityComponentBuilderModule to the dependency graph.
 * get() delegates to the static provide method, which calls the module and rejects null.
 */
package com.order.calculator.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppActivityComponentBuilderModule_ProvideAppActivityComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAppActivityComponentBuilder();
  }

  public static AppActivityComponentBuilderModule_ProvideAppActivityComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAppActivityComponentBuilder() {
    // A null from the module throws NullPointerException with this message instead of reaching
    // injection sites.
    return Preconditions.checkNotNull(AppActivityComponentBuilderModule.provideAppActivityComponentBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This holder class is initialised on the first create() call, so the single factory is built
   * then and reused after that.
   */
  private static final class InstanceHolder {
    private static final AppActivityComponentBuilderModule_ProvideAppActivityComponentBuilderFactory INSTANCE = new AppActivityComponentBuilderModule_ProvideAppActivityComponentBuilderFactory();
  }
}
