/*
 * Provides a ChangePasswordApi by calling the static
 * ChangePasswordFlowModule.provideChangePasswordApi with a Retrofit from the stored provider. get
 * resolves Retrofit on every call and goes through the static method, which throws if the module
 * returns null.
 */
package com.jalverio.organizer.changepasswordflow.di;

import com.jalverio.organizer.changepasswordflow.data.ChangePasswordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChangePasswordFlowModule_ProvideChangePasswordApiFactory implements Factory<ChangePasswordApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ChangePasswordFlowModule_ProvideChangePasswordApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangePasswordApi get() {
    // No caching here: each get asks for Retrofit and builds the API again, which is why the
    // component wraps this factory in DoubleCheck.
    return provideChangePasswordApi(retrofitProvider.get());
  }

  public static ChangePasswordFlowModule_ProvideChangePasswordApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ChangePasswordFlowModule_ProvideChangePasswordApiFactory(retrofitProvider);
  }

  public static ChangePasswordApi provideChangePasswordApi(Retrofit retrofit) {
    // NullPointerException with this message is thrown if the module method returns null.
    return Preconditions.checkNotNull(ChangePasswordFlowModule.provideChangePasswordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
