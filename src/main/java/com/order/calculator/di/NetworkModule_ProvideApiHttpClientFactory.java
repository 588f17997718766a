/*
 * Supplies the OkHttpClient for the dependency graph by passing three interceptors to
 * NetworkModule.INSTANCE.provideApiHttpClient. On each call, get() resolves the auth-header,
 * API-error and logging interceptors from their providers, in that order. It then hands them to
 * the static provideApiHttpClient, which rejects a null result. The factory caches no client, so
 * whether one client is reused depends on how callers wrap this factory.
 */
package com.order.calculator.di;

import com.jalverio.organizer.auth.data.AuthHeaderInterceptor;
import com.order.calculator.data.ApiErrorResponseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideApiHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<ApiErrorResponseInterceptor> apiErrorResponseInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideApiHttpClientFactory(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<ApiErrorResponseInterceptor> apiErrorResponseInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.apiErrorResponseInterceptorProvider = apiErrorResponseInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each provider's get() runs on every call, so whether the interceptors are new or shared is
    // decided by their own providers, not here.
    return provideApiHttpClient(authHeaderInterceptorProvider.get(), apiErrorResponseInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  /**
   * Only wraps the three providers; nothing is resolved until get() is called.
   */
  public static NetworkModule_ProvideApiHttpClientFactory create(
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<ApiErrorResponseInterceptor> apiErrorResponseInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideApiHttpClientFactory(authHeaderInterceptorProvider, apiErrorResponseInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideApiHttpClient(AuthHeaderInterceptor authHeaderInterceptor,
      ApiErrorResponseInterceptor apiErrorResponseInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    // Callers therefore never receive a null client, and the failure shows up here rather than at
    // the first request.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideApiHttpClient(authHeaderInterceptor, apiErrorResponseInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
