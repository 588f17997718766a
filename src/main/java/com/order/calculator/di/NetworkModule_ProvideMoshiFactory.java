/*
 * Supplies a Moshi instance from the NetworkModule object. get() keeps nothing, so whether
 * instances are shared is up to NetworkModule.provideMoshi.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

/**
 * Stateless, so create() hands out one shared instance.
 */
public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    // A null Moshi from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built on first use of create().
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();
  }
}
