/*
 * Supplies the Retrofit MoshiConverterFactory by resolving Moshi from moshiProvider and passing it
 * to NetworkModule.INSTANCE.provideMoshiConverterFactor. Each get() call resolves Moshi again and
 * repeats the module call, and the static method rejects a null result.
 */
package com.order.calculator.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideMoshiConverterFactorFactory implements Factory<MoshiConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideMoshiConverterFactorFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // Moshi is fetched at call time, not at construction, so building this factory never touches
    // the Moshi binding.
    return provideMoshiConverterFactor(moshiProvider.get());
  }

  public static NetworkModule_ProvideMoshiConverterFactorFactory create(
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideMoshiConverterFactorFactory(moshiProvider);
  }

  public static MoshiConverterFactory provideMoshiConverterFactor(Moshi moshi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideMoshiConverterFactor(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
