/*
 * Delivers the `InjectorBuilder` from `AffairSettingsComponentBuilderModule.INSTANCE`. `get`
 * routes to the static method, which invokes the module and throws a `NullPointerException` with
 * the given message when the result is null. `create` always returns the same factory, built
 * lazily by a holder class.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairSettingsComponentBuilderModule_ProvideAffairSettingsComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAffairSettingsComponentBuilder();
  }

  public static AffairSettingsComponentBuilderModule_ProvideAffairSettingsComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAffairSettingsComponentBuilder() {
    return Preconditions.checkNotNull(AffairSettingsComponentBuilderModule.INSTANCE.provideAffairSettingsComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM runs this holder's static initializer once, at first use in `create`.
   */
  private static final class InstanceHolder {
    private static final AffairSettingsComponentBuilderModule_ProvideAffairSettingsComponentBuilderFactory INSTANCE = new AffairSettingsComponentBuilderModule_ProvideAffairSettingsComponentBuilderFactory();
  }
}
