/*
 * Exposes the computation CoroutineDispatcher by calling provideComputationDispatcher on the
 * DispatchersModule.Companion object given at construction. get() needs no other inputs, so each
 * call simply delegates to that object and checks the result.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_Companion_ProvideComputationDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Companion object whose instance method yields the dispatcher; this factory keeps it for its
   * whole lifetime.
   */
  private final DispatchersModule.Companion module;

  public DispatchersModule_Companion_ProvideComputationDispatcherFactory(
      DispatchersModule.Companion module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideComputationDispatcher(module);
  }

  public static DispatchersModule_Companion_ProvideComputationDispatcherFactory create(
      DispatchersModule.Companion module) {
    return new DispatchersModule_Companion_ProvideComputationDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideComputationDispatcher(
      DispatchersModule.Companion instance) {
    // A null dispatcher makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideComputationDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
