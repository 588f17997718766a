/*
 * Builds a SubscriptionPresenter from a Cicerone Router, a foreground coroutine context, an
 * Android Context and a Retrofit instance, each taken from its provider when get runs. newInstance
 * is the one place the constructor is called, and create is a static equivalent of the
 * constructor.
 */
package com.jalverio.organizer.mainflow.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Router;

public final class SubscriptionPresenter_Factory implements Factory<SubscriptionPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Here the Router comes first and the coroutine context second, unlike the other presenter
   * factories; the types differ, so a mix-up fails to compile.
   */
  public SubscriptionPresenter_Factory(Provider<Router> routerProvider,
      Provider<CoroutineContext> foregroundContextProvider, Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.routerProvider = routerProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionPresenter get() {
    // Each call resolves all four dependencies anew and builds a new presenter.
    return newInstance(routerProvider.get(), foregroundContextProvider.get(), contextProvider.get(), retrofitProvider.get());
  }

  public static SubscriptionPresenter_Factory create(
      Provider<Router> routerProvider, Provider<CoroutineContext> foregroundContextProvider,
      Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider) {
    return new SubscriptionPresenter_Factory(routerProvider, foregroundContextProvider, contextProvider, retrofitProvider);
  }

  public static SubscriptionPresenter newInstance(Router router, CoroutineContext foregroundContext,
      Context context, Retrofit retrofit) {
    return new SubscriptionPresenter(router, foregroundContext, context, retrofit);
  }
}
