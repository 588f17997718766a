/*
 * Builds an ApiErrorResponseInterceptor from a Moshi JsonAdapter for ErrorResponse<?>, read from
 * its provider each time get() runs. The adapter goes to provideApiErrorResponseInterceptor on
 * NetworkModule.INSTANCE, the module's single object reached through a static field, so nothing
 * has to be passed in. The static method lets callers supply the adapter directly.
 */
package com.order.calculator.di;

import com.jalverio.organizer.network.ErrorResponse;
import com.order.calculator.data.ApiErrorResponseInterceptor;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiErrorResponseInterceptorFactory implements Factory<ApiErrorResponseInterceptor> {
  /**
   * Provider of the adapter for error bodies of any payload type, because of the wildcard in
   * ErrorResponse<?>; it is read only when an interceptor is requested.
   */
  private final Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider;

  public NetworkModule_ProvideApiErrorResponseInterceptorFactory(
      Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider) {
    this.errorResponseAdapterProvider = errorResponseAdapterProvider;
  }

  @Override
  public ApiErrorResponseInterceptor get() {
    // The adapter is fetched on every call, so each get() may yield a new interceptor; the factory
    // caches nothing.
    return provideApiErrorResponseInterceptor(errorResponseAdapterProvider.get());
  }

  public static NetworkModule_ProvideApiErrorResponseInterceptorFactory create(
      Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider) {
    return new NetworkModule_ProvideApiErrorResponseInterceptorFactory(errorResponseAdapterProvider);
  }

  public static ApiErrorResponseInterceptor provideApiErrorResponseInterceptor(
      JsonAdapter<ErrorResponse<?>> errorResponseAdapter) {
    // A null interceptor from the module makes checkNotNull throw a NullPointerException with the
    // quoted message instead of returning it.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideApiErrorResponseInterceptor(errorResponseAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
