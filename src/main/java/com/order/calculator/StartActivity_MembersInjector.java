/*
 * Sets the Cicerone Router on an existing StartActivity. injectMembers takes one Router from the
 * stored provider per call and assigns it through injectRouter, which can also be used alone.
 */
package com.order.calculator;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<Router> routerProvider;

  public StartActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<Router> routerProvider) {
    return new StartActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(StartActivity instance, Router router) {
    instance.router = router;
  }
}
