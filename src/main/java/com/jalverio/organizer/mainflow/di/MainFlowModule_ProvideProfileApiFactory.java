/*
 * Builds a ProfileApi from a Retrofit by calling the static MainFlowModule.provideProfileApi,
 * taking the Retrofit from a provider each time get() is called.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.mainflow.data.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainFlowModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MainFlowModule_ProvideProfileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(retrofitProvider.get());
  }

  public static MainFlowModule_ProvideProfileApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MainFlowModule_ProvideProfileApiFactory(retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this directly and skip the provider. A null
   * ProfileApi from the module throws NullPointerException.
   */
  public static ProfileApi provideProfileApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(MainFlowModule.provideProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
