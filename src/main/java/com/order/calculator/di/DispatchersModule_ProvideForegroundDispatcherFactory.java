/*
 * Supplies the foreground CoroutineDispatcher through the static
 * DispatchersModule.provideForegroundDispatcher, which needs no inputs. Because the factory holds
 * no state, one shared instance serves every caller.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvideForegroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideForegroundDispatcher();
  }

  public static DispatchersModule_ProvideForegroundDispatcherFactory create() {
    // Returns the shared instance rather than allocating a new one, since instances of this
    // factory would be identical.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideForegroundDispatcher() {
    return Preconditions.checkNotNull(DispatchersModule.provideForegroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created on first access to the holder; JVM class initialization makes that happen
   * once, even across threads.
   */
  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideForegroundDispatcherFactory INSTANCE = new DispatchersModule_ProvideForegroundDispatcherFactory();
  }
}
