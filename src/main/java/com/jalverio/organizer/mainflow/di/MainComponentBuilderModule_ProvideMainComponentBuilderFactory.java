/*
 * Supplies the injector builder returned by MainComponentBuilderModule.provideMainComponentBuilder
 * and fails with a NullPointerException if it is null. create() hands out one shared, stateless
 * factory instance, and every get() calls the module method afresh.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainComponentBuilderModule_ProvideMainComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideMainComponentBuilder();
  }

  public static MainComponentBuilderModule_ProvideMainComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The static form lets callers obtain the builder without a factory instance while keeping the
  // same null check as get().
  public static InjectorBuilder<?> provideMainComponentBuilder() {
    return Preconditions.checkNotNull(MainComponentBuilderModule.provideMainComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The JVM runs this holder's initializer only when INSTANCE is first accessed, so the shared
  // factory is created lazily and safely across threads.
  private static final class InstanceHolder {
    private static final MainComponentBuilderModule_ProvideMainComponentBuilderFactory INSTANCE = new MainComponentBuilderModule_ProvideMainComponentBuilderFactory();
  }
}
