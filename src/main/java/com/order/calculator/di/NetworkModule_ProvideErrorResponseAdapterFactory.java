/*
 * Supplies a Moshi JsonAdapter for ErrorResponse<?> by resolving Moshi from moshiProvider and
 * passing it to NetworkModule.INSTANCE.provideErrorResponseAdapter. Each get() call resolves Moshi
 * again and repeats the module call.
 */
package com.order.calculator.di;

import com.jalverio.organizer.network.ErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideErrorResponseAdapterFactory implements Factory<JsonAdapter<ErrorResponse<?>>> {
  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideErrorResponseAdapterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter<ErrorResponse<?>> get() {
    return provideErrorResponseAdapter(moshiProvider.get());
  }

  public static NetworkModule_ProvideErrorResponseAdapterFactory create(
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideErrorResponseAdapterFactory(moshiProvider);
  }

  public static JsonAdapter<ErrorResponse<?>> provideErrorResponseAdapter(Moshi moshi) {
    // A null adapter from the module fails here with NullPointerException, not later when an error
    // body is parsed.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.provideErrorResponseAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
