/*
 * Wraps the provide method of the outbox task flow builder module in a Dagger Factory. get() and
 * the static method both ask the module singleton each time and throw NullPointerException if it
 * returns null. create() hands out one shared factory kept in InstanceHolder.
 */
package com.jalverio.organizer.outboxtaskflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskFlowComponentBuilderModule_ProvideOutboxTaskFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideOutboxTaskFlowComponentBuilder();
  }

  public static OutboxTaskFlowComponentBuilderModule_ProvideOutboxTaskFlowComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideOutboxTaskFlowComponentBuilder() {
    return Preconditions.checkNotNull(OutboxTaskFlowComponentBuilderModule.INSTANCE.provideOutboxTaskFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Class initialization of this holder creates the single factory, and it happens only when
  // create() is first called.
  private static final class InstanceHolder {
    private static final OutboxTaskFlowComponentBuilderModule_ProvideOutboxTaskFlowComponentBuilderFactory INSTANCE = new OutboxTaskFlowComponentBuilderModule_ProvideOutboxTaskFlowComponentBuilderFactory();
  }
}
