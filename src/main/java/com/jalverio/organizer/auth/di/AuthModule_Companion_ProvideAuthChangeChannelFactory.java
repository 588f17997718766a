/*
 * Supplies an AuthChangeChannel to Dagger by calling AuthModule.Companion.provideAuthChangeChannel
 * on the stored companion each time get() runs, and rejects a null result with a
 * NullPointerException.
 */
package com.jalverio.organizer.auth.di;

import com.jalverio.organizer.auth.domain.AuthChangeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_Companion_ProvideAuthChangeChannelFactory implements Factory<AuthChangeChannel> {
  private final AuthModule.Companion module;

  public AuthModule_Companion_ProvideAuthChangeChannelFactory(AuthModule.Companion module) {
    this.module = module;
  }

  @Override
  public AuthChangeChannel get() {
    return provideAuthChangeChannel(module);
  }

  public static AuthModule_Companion_ProvideAuthChangeChannelFactory create(
      AuthModule.Companion module) {
    return new AuthModule_Companion_ProvideAuthChangeChannelFactory(module);
  }

  public static AuthChangeChannel provideAuthChangeChannel(AuthModule.Companion instance) {
    // Nothing is cached here, so each get() asks the companion again. Sharing one channel depends
    // on how this factory is wrapped.
    return Preconditions.checkNotNull(instance.provideAuthChangeChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
