/*
 * Exposes the IO CoroutineDispatcher by calling provideIODispatcher on the
 * DispatchersModule.Companion object given at construction. get() has no other inputs, so each
 * call delegates to that object and checks the result.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_Companion_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Companion object that yields the dispatcher; it is fixed when the factory is built.
   */
  private final DispatchersModule.Companion module;

  public DispatchersModule_Companion_ProvideIODispatcherFactory(
      DispatchersModule.Companion module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher(module);
  }

  public static DispatchersModule_Companion_ProvideIODispatcherFactory create(
      DispatchersModule.Companion module) {
    return new DispatchersModule_Companion_ProvideIODispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIODispatcher(DispatchersModule.Companion instance) {
    // A null result makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideIODispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
