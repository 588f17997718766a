/*
 * Turns a CoroutineDispatcher into the CoroutineContext used as the foreground context, handing
 * the conversion to the Kotlin object CoroutinesModule through its INSTANCE singleton. get()
 * fetches the dispatcher first, then the static provideForegroundContext runs the module method
 * and rejects a null result.
 */
package com.jalverio.organizer.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_ProvideForegroundContextFactory implements
    Factory<CoroutineContext> {
  private final Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  public CoroutinesModule_ProvideForegroundContextFactory(
      Provider<CoroutineDispatcher> foregroundDispatcherProvider) {
    this.foregroundDispatcherProvider = foregroundDispatcherProvider;
  }

  @Override
  public CoroutineContext get() {
    return provideForegroundContext(foregroundDispatcherProvider.get());
  }

  public static CoroutinesModule_ProvideForegroundContextFactory create(
      Provider<CoroutineDispatcher> foregroundDispatcherProvider) {
    return new CoroutinesModule_ProvideForegroundContextFactory(foregroundDispatcherProvider);
  }

  public static CoroutineContext provideForegroundContext(
      CoroutineDispatcher foregroundDispatcher) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so null never reaches consumers such as the presenter factory.
    return Preconditions.checkNotNull(
        CoroutinesModule.INSTANCE.provideForegroundContext(foregroundDispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
