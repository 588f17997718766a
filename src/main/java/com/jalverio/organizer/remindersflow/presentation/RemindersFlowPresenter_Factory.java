/*
 * Builds RemindersFlowPresenter objects from providers of a foreground CoroutineContext, a
 * FlowRouter and the reachable screens. Each get() call takes a value from all three providers, in
 * that order, and passes them to newInstance, which calls the constructor. create offers the same
 * factory through a static method.
 */
package com.jalverio.organizer.remindersflow.presentation;

import com.jalverio.organizer.common.presentation.FlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class RemindersFlowPresenter_Factory implements Factory<RemindersFlowPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<RemindersFlowReachableScreens> screensProvider;

  public RemindersFlowPresenter_Factory(
      Provider<CoroutineContext> foregroundContextProvider, Provider<FlowRouter> routerProvider,
      Provider<RemindersFlowReachableScreens> screensProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.screensProvider = screensProvider;
  }

  @Override
  public RemindersFlowPresenter get() {
    // Nothing is stored between calls, so whether presenters share a router or context depends
    // only on what the providers return.
    return newInstance(foregroundContextProvider.get(), routerProvider.get(), screensProvider.get());
  }

  public static RemindersFlowPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<FlowRouter> routerProvider,
      Provider<RemindersFlowReachableScreens> screensProvider) {
    return new RemindersFlowPresenter_Factory(foregroundContextProvider, routerProvider, screensProvider);
  }

  public static RemindersFlowPresenter newInstance(CoroutineContext foregroundContext,
      FlowRouter router, RemindersFlowReachableScreens screens) {
    return new RemindersFlowPresenter(foregroundContext, router, screens);
  }
}
