/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.INSTANCE.provideHttpInterceptor, which
 * takes no inputs. Because the factory holds no state, create() hands out one shared instance.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpInterceptor();
  }

  public static NetworkModule_ProvideHttpInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideHttpInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create() first reads INSTANCE, and JVM class
     * initialization builds it exactly once.
     */
    private static final NetworkModule_ProvideHttpInterceptorFactory INSTANCE = new NetworkModule_ProvideHttpInterceptorFactory();
  }
}
