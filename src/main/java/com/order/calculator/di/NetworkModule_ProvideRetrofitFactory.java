/*
 * Supplies the Retrofit instance from three inputs: the HTTP client, the base URL string and the
 * Moshi converter factory, all passed to NetworkModule.INSTANCE.provideRetrofit. get() resolves
 * the three providers in that order on each call, so building Retrofit also triggers building
 * whatever the client and converter providers depend on. The static provideRetrofit fails with
 * NullPointerException when the module returns null.
 */
package com.order.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * A plain String binding, so the graph has to hold exactly one String that this provider
   * resolves to.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.httpClientProvider = httpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Resolution order is client, base URL, converter; a failure in an earlier provider stops the
    // later ones from running.
    return provideRetrofit(httpClientProvider.get(), baseUrlProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(httpClientProvider, baseUrlProvider, moshiConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient httpClient, String baseUrl,
      MoshiConverterFactory moshiConverterFactory) {
    // The base URL is handed to the module unchanged; this factory does no validation or
    // formatting of it.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideRetrofit(httpClient, baseUrl, moshiConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
