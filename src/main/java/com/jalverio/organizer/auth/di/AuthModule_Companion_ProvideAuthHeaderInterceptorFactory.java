/*
 * Supplies an AuthHeaderInterceptor to Dagger. get() reads the current AuthHolder from its
 * provider and passes it to AuthModule.Companion.provideAuthHeaderInterceptor, and throws a
 * NullPointerException if that returns null.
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
public final class AuthModule_Companion_ProvideAuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
  private final AuthModule.Companion module;

  // This provider is read once per get() call, so each interceptor receives whatever AuthHolder
  // the provider yields at that moment.
  private final Provider<AuthHolder> authHolderProvider;

  public AuthModule_Companion_ProvideAuthHeaderInterceptorFactory(AuthModule.Companion module,
      Provider<AuthHolder> authHolderProvider) {
    this.module = module;
    this.authHolderProvider = authHolderProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return provideAuthHeaderInterceptor(module, authHolderProvider.get());
  }

  public static AuthModule_Companion_ProvideAuthHeaderInterceptorFactory create(
      AuthModule.Companion module, Provider<AuthHolder> authHolderProvider) {
    return new AuthModule_Companion_ProvideAuthHeaderInterceptorFactory(module, authHolderProvider);
  }

  // This static form lets a caller that already holds the companion and an AuthHolder build the
  // interceptor without going through a Provider.
  public static AuthHeaderInterceptor provideAuthHeaderInterceptor(AuthModule.Companion instance,
      AuthHolder authHolder) {
    return Preconditions.checkNotNull(instance.provideAuthHeaderInterceptor(authHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
