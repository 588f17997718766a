/*
 * Supplies AffairPresenter instances to Dagger. The factory stores providers for an affair id, a
 * foreground CoroutineContext, a FlowRouter and an AffairInteractor. get() resolves them and
 * forwards them to newInstance, which calls the presenter constructor with the same four values in
 * the same order.
 */
package com.jalverio.organizer.affairflow.presentation;

import com.jalverio.organizer.affairflow.domain.AffairInteractor;
import com.jalverio.organizer.common.presentation.FlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AffairPresenter_Factory implements Factory<AffairPresenter> {
  /**
   * The boxed Long becomes the long affairId when it is passed to newInstance, so this provider
   * must not yield null or get() throws NullPointerException.
   */
  private final Provider<Long> affairIdProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<AffairInteractor> affairInteractorProvider;

  public AffairPresenter_Factory(
      Provider<Long> affairIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairInteractor> affairInteractorProvider) {
    this.affairIdProvider = affairIdProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.affairInteractorProvider = affairInteractorProvider;
  }

  @Override
  public AffairPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, once per
    // call, and a new presenter is built each time.
    return newInstance(
        affairIdProvider.get(),
        foregroundContextProvider.get(),
        flowRouterProvider.get(),
        affairInteractorProvider.get());
  }

  public static AffairPresenter_Factory create(
      Provider<Long> affairIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairInteractor> affairInteractorProvider) {
    return new AffairPresenter_Factory(
        affairIdProvider,
        foregroundContextProvider,
        flowRouterProvider,
        affairInteractorProvider);
  }

  public static AffairPresenter newInstance(long affairId, CoroutineContext foregroundContext,
      FlowRouter flowRouter, AffairInteractor affairInteractor) {
    return new AffairPresenter(affairId, foregroundContext, flowRouter, affairInteractor);
  }
}
