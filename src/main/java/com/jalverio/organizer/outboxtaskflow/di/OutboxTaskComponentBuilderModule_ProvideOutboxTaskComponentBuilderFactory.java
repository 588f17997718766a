/*
 * Exposes the outbox task injector builder through Dagger's Factory interface by calling the
 * module singleton's provide method and rejecting null. create() returns one shared instance, and
 * get() delegates to the static method, so nothing is cached here and each call asks the module
 * again.
 */
package com.jalverio.organizer.outboxtaskflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskComponentBuilderModule_ProvideOutboxTaskComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideOutboxTaskComponentBuilder();
  }

  public static OutboxTaskComponentBuilderModule_ProvideOutboxTaskComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideOutboxTaskComponentBuilder() {
    return Preconditions.checkNotNull(OutboxTaskComponentBuilderModule.INSTANCE.provideOutboxTaskComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class is loaded on first use, so the single factory is created the first time
  // create() runs.
  private static final class InstanceHolder {
    private static final OutboxTaskComponentBuilderModule_ProvideOutboxTaskComponentBuilderFactory INSTANCE = new OutboxTaskComponentBuilderModule_ProvideOutboxTaskComponentBuilderFactory();
  }
}
