/*
 * Supplies an AuthHeaderInterceptor through the static AuthModule.provideAuthHeaderInterceptor,
 * taking its AuthHolder from a provider that is read on every get() call.
 */
package com.jalverio.organizer.auth.di;

import com.jalverio.organizer.auth.data.AuthHeaderInterceptor;
import com.jalverio.organizer.auth.data.AuthHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideAuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
  private final Provider<AuthHolder> authHolderProvider;

  public AuthModule_ProvideAuthHeaderInterceptorFactory(
      Provider<AuthHolder> authHolderProvider) {
    this.authHolderProvider = authHolderProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // The holder is fetched on each call, so each interceptor returned gets the AuthHolder that is
    // current at that call.
    return provideAuthHeaderInterceptor(authHolderProvider.get());
  }

  public static AuthModule_ProvideAuthHeaderInterceptorFactory create(
      Provider<AuthHolder> authHolderProvider) {
    return new AuthModule_ProvideAuthHeaderInterceptorFactory(authHolderProvider);
  }

  public static AuthHeaderInterceptor provideAuthHeaderInterceptor(AuthHolder authHolder) {
    // A null interceptor from the module method becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(AuthModule.provideAuthHeaderInterceptor(authHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
