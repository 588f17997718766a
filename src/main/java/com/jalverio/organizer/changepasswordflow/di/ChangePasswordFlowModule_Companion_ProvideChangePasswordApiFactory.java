/*
 * Provides a ChangePasswordApi by calling provideChangePasswordApi on the module's Companion
 * object with a Retrofit taken from a provider. The factory stores the companion and the Retrofit
 * provider. get resolves Retrofit on each call and delegates to the static method, which rejects a
 * null API.
 */
package com.jalverio.organizer.changepasswordflow.di;

import com.jalverio.organizer.changepasswordflow.data.ChangePasswordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChangePasswordFlowModule_Companion_ProvideChangePasswordApiFactory implements Factory<ChangePasswordApi> {
  /**
   * The companion instance that owns the provides method; it is passed in rather than looked up,
   * so create must receive it.
   */
  private final ChangePasswordFlowModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ChangePasswordFlowModule_Companion_ProvideChangePasswordApiFactory(
      ChangePasswordFlowModule.Companion module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangePasswordApi get() {
    // Retrofit is fetched anew on every get, and the companion is asked for a new API each time
    // unless callers wrap this factory in a caching provider.
    return provideChangePasswordApi(module, retrofitProvider.get());
  }

  public static ChangePasswordFlowModule_Companion_ProvideChangePasswordApiFactory create(
      ChangePasswordFlowModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new ChangePasswordFlowModule_Companion_ProvideChangePasswordApiFactory(module, retrofitProvider);
  }

  public static ChangePasswordApi provideChangePasswordApi(ChangePasswordFlowModule.Companion $this,
      Retrofit retrofit) {
    // A null API from the companion throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull($this.provideChangePasswordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
