/*
 * Supplies the base URL string from the NetworkModule object. Nothing is cached, so each get()
 * asks the module again.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() hands out one shared instance.
 */
public final class NetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static NetworkModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    // A null URL from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built on first use of create().
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideBaseUrlFactory INSTANCE = new NetworkModule_ProvideBaseUrlFactory();
  }
}
