/*
 * Supplies the I/O coroutine dispatcher from DispatchersModule. Each get() calls the module afresh
 * and rejects null.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stateless, so create() hands out one shared instance.
 */
public final class DispatchersModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static DispatchersModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DispatchersModule.provideIODispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded only on the first create(), so the shared instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideIODispatcherFactory INSTANCE = new DispatchersModule_ProvideIODispatcherFactory();
  }
}
