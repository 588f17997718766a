/*
 * Turns a Retrofit obtained from a provider into a ProfileApi through a held
 * MainFlowModule.Companion, resolving the Retrofit lazily and null-checking the module's result.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.mainflow.data.ProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainFlowModule_Companion_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final MainFlowModule.Companion module;

  /**
   * Kept as a Provider so the Retrofit is looked up only when get() runs, not when this factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MainFlowModule_Companion_ProvideProfileApiFactory(MainFlowModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // Each get() asks the provider again and calls the module again, and no value is cached here.
    return provideProfileApi(module, retrofitProvider.get());
  }

  public static MainFlowModule_Companion_ProvideProfileApiFactory create(
      MainFlowModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new MainFlowModule_Companion_ProvideProfileApiFactory(module, retrofitProvider);
  }

  public static ProfileApi provideProfileApi(MainFlowModule.Companion module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
