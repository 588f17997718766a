/*
 * Exposes the foreground CoroutineDispatcher by calling provideForegroundDispatcher on the
 * DispatchersModule.Companion object given at construction. get() takes no other inputs, so each
 * call delegates to that object and checks what it returns.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_Companion_ProvideForegroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * Companion object that supplies the dispatcher; it is fixed when the factory is built.
   */
  private final DispatchersModule.Companion module;

  public DispatchersModule_Companion_ProvideForegroundDispatcherFactory(
      DispatchersModule.Companion module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideForegroundDispatcher(module);
  }

  public static DispatchersModule_Companion_ProvideForegroundDispatcherFactory create(
      DispatchersModule.Companion module) {
    return new DispatchersModule_Companion_ProvideForegroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideForegroundDispatcher(
      DispatchersModule.Companion instance) {
    // A null dispatcher makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideForegroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
