/*
 * Supplies the `InjectorBuilder` returned by `AffairComponentBuilderModule.INSTANCE`. `get`
 * delegates to the static method, which calls the module and throws a `NullPointerException` with
 * the given message if the result is null. `create` always returns one shared factory.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairComponentBuilderModule_ProvideAffairComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAffairComponentBuilder();
  }

  public static AffairComponentBuilderModule_ProvideAffairComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAffairComponentBuilder() {
    return Preconditions.checkNotNull(AffairComponentBuilderModule.INSTANCE.provideAffairComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder only on first access from `create`, so `INSTANCE` is built
   * once and only when needed.
   */
  private static final class InstanceHolder {
    private static final AffairComponentBuilderModule_ProvideAffairComponentBuilderFactory INSTANCE = new AffairComponentBuilderModule_ProvideAffairComponentBuilderFactory();
  }
}
