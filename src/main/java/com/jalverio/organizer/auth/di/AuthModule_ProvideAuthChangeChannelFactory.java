/*
 * Supplies an AuthChangeChannel from the static AuthModule.provideAuthChangeChannel. The factory
 * holds no state, so create() hands out one shared instance.
 */
package com.jalverio.organizer.auth.di;

import com.jalverio.organizer.auth.domain.AuthChangeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideAuthChangeChannelFactory implements Factory<AuthChangeChannel> {
  @Override
  public AuthChangeChannel get() {
    return provideAuthChangeChannel();
  }

  public static AuthModule_ProvideAuthChangeChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthChangeChannel provideAuthChangeChannel() {
    return Preconditions.checkNotNull(AuthModule.provideAuthChangeChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class delays building the single factory until create() first touches INSTANCE.
  // Java's lazy class initialization keeps that setup thread-safe.
  private static final class InstanceHolder {
    private static final AuthModule_ProvideAuthChangeChannelFactory INSTANCE = new AuthModule_ProvideAuthChangeChannelFactory();
  }
}
