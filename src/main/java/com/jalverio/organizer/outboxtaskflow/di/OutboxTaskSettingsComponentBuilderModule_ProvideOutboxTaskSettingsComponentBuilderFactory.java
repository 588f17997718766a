/*
 * Adapts the outbox task settings builder module to Dagger's Factory interface. The static provide
 * method calls the module singleton and rejects null with NullPointerException, and get() simply
 * forwards to it. create() returns one holder-kept factory, so there is no per-call allocation and
 * no caching of the builder itself.
 */
package com.jalverio.organizer.outboxtaskflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskSettingsComponentBuilderModule_ProvideOutboxTaskSettingsComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideOutboxTaskSettingsComponentBuilder();
  }

  public static OutboxTaskSettingsComponentBuilderModule_ProvideOutboxTaskSettingsComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideOutboxTaskSettingsComponentBuilder() {
    return Preconditions.checkNotNull(OutboxTaskSettingsComponentBuilderModule.INSTANCE.provideOutboxTaskSettingsComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Thanks to JVM class initialization, INSTANCE is built once, on the first create() call,
  // without explicit locking.
  private static final class InstanceHolder {
    private static final OutboxTaskSettingsComponentBuilderModule_ProvideOutboxTaskSettingsComponentBuilderFactory INSTANCE = new OutboxTaskSettingsComponentBuilderModule_ProvideOutboxTaskSettingsComponentBuilderFactory();
  }
}
