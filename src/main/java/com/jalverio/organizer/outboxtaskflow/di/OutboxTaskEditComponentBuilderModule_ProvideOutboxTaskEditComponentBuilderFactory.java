/*
 * Provides the outbox task edit injector builder as a Dagger Factory by asking
 * OutboxTaskEditComponentBuilderModule.INSTANCE for it. A null result throws NullPointerException.
 * create() always returns the same holder-held factory, and get() delegates to the static method,
 * so every call goes back to the module.
 */
package com.jalverio.organizer.outboxtaskflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskEditComponentBuilderModule_ProvideOutboxTaskEditComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideOutboxTaskEditComponentBuilder();
  }

  public static OutboxTaskEditComponentBuilderModule_ProvideOutboxTaskEditComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideOutboxTaskEditComponentBuilder() {
    return Preconditions.checkNotNull(OutboxTaskEditComponentBuilderModule.INSTANCE.provideOutboxTaskEditComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Lazy holder: the JVM initializes INSTANCE exactly once, on the first call to create().
  private static final class InstanceHolder {
    private static final OutboxTaskEditComponentBuilderModule_ProvideOutboxTaskEditComponentBuilderFactory INSTANCE = new OutboxTaskEditComponentBuilderModule_ProvideOutboxTaskEditComponentBuilderFactory();
  }
}
