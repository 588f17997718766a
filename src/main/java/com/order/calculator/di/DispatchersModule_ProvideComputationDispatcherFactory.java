/*
 * Supplies the computation CoroutineDispatcher through the static
 * DispatchersModule.provideComputationDispatcher, which needs no inputs. Because the factory holds
 * no state, one shared instance serves every caller.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvideComputationDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideComputationDispatcher();
  }

  public static DispatchersModule_ProvideComputationDispatcherFactory create() {
    // Returns the shared instance rather than allocating a new one, since instances of this
    // factory would be identical.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideComputationDispatcher() {
    return Preconditions.checkNotNull(DispatchersModule.provideComputationDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder idiom: INSTANCE is built the first time the holder is touched, on the first create()
   * call, and JVM class initialization runs once even across threads.
   */
  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideComputationDispatcherFactory INSTANCE = new DispatchersModule_ProvideComputationDispatcherFactory();
  }
}
