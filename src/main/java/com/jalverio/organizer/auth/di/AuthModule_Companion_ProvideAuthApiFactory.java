/*
 * Builds an AuthApi for Dagger by taking an error-response adapter, a Moshi converter factory and
 * a base URL from three providers and passing them to AuthModule.Companion.provideAuthApi. Each
 * get() call reads all three providers again and calls the companion method again, and nothing is
 * cached inside this factory. Whether one AuthApi is shared depends on how this factory is
 * wrapped.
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
public final class AuthModule_Companion_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final AuthModule.Companion module;

  private final Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<String> baseUrlProvider;

  public AuthModule_Companion_ProvideAuthApiFactory(AuthModule.Companion module,
      Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.errorResponseAdapterProvider = errorResponseAdapterProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AuthApi get() {
    // The providers are read in argument order on every call, so any caching comes from the
    // providers given to create.
    return provideAuthApi(module, errorResponseAdapterProvider.get(), moshiConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  // This static entry point only stores the companion and the providers, so none of them is read
  // until get() runs.
  public static AuthModule_Companion_ProvideAuthApiFactory create(AuthModule.Companion module,
      Provider<JsonAdapter<ErrorResponse<?>>> errorResponseAdapterProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    return new AuthModule_Companion_ProvideAuthApiFactory(module, errorResponseAdapterProvider, moshiConverterFactoryProvider, baseUrlProvider);
  }

  public static AuthApi provideAuthApi(AuthModule.Companion instance,
      JsonAdapter<ErrorResponse<?>> errorResponseAdapter, MoshiConverterFactory moshiConverterFactory,
      String baseUrl) {
    // A null from the companion method throws a NullPointerException with this message instead of
    // reaching the caller, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAuthApi(errorResponseAdapter, moshiConverterFactory, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
