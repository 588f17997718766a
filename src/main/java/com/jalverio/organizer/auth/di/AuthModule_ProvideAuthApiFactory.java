/*
 * Wires AuthApi in the same way as the companion-based factory, but calls the static
 * AuthModule.provideAuthApi, so no module instance is stored or passed. get() pulls an
 * error-response adapter, a Moshi converter factory and a base URL from its providers, in that
 * order, and returns the non-null result.
 */
package com.jalverio.organizer.auth.di;

import com.jalverio.organizer.auth.data.AuthApi;
import com.jalverio.organizer.network.ErrorResponse;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<String> baseUrlProvider;

  public AuthModule_ProvideAuthApiFactory(
      Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    this.errorResponseAdapterProvider = errorResponseAdapterProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AuthApi get() {
    // Every call reads all three providers again and calls the module method again. Nothing is
    // kept between calls.
    return provideAuthApi(errorResponseAdapterProvider.get(), moshiConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  // This method only stores the providers, so nothing is resolved until get() is called.
  public static AuthModule_ProvideAuthApiFactory create(
      Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    return new AuthModule_ProvideAuthApiFactory(errorResponseAdapterProvider, moshiConverterFactoryProvider, baseUrlProvider);
  }

  // This static path is for callers that already hold concrete values. A null result from
  // AuthModule.provideAuthApi throws a NullPointerException with the message below instead of
  // being returned.
  public static AuthApi provideAuthApi(JsonAdapter<ErrorResponse<?>> errorResponseAdapter,
      MoshiConverterFactory moshiConverterFactory, String baseUrl) {
    return Preconditions.checkNotNull(AuthModule.provideAuthApi(errorResponseAdapter, moshiConverterFactory, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
