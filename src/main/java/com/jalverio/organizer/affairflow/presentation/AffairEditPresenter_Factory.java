/*
 * Builds AffairEditPresenter instances for Dagger. The four providers are stored when the factory
 * is made, and each get() takes one value from every provider and passes them to newInstance,
 * which calls the presenter constructor. create() is the static entry that wraps the providers.
 * newInstance() lets a caller build a presenter from values it already has, with no providers
 * involved.
 */
package com.jalverio.organizer.affairflow.presentation;

import com.jalverio.organizer.affairflow.domain.AffairInteractor;
import com.jalverio.organizer.common.presentation.FlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AffairEditPresenter_Factory implements Factory<AffairEditPresenter> {
  /**
   * Its Long is unboxed to the primitive affairId when get() passes it to newInstance, so a null
   * from this provider throws NullPointerException before the presenter is built.
   */
  private final Provider<Long> affairIdProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<AffairInteractor> affairInteractorProvider;

  public AffairEditPresenter_Factory(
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
  public AffairEditPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, once per
    // call, and each get() returns a new presenter.
    return newInstance(
        affairIdProvider.get(),
        foregroundContextProvider.get(),
        flowRouterProvider.get(),
        affairInteractorProvider.get());
  }

  public static AffairEditPresenter_Factory create(
      Provider<Long> affairIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairInteractor> affairInteractorProvider) {
    return new AffairEditPresenter_Factory(
        affairIdProvider,
        foregroundContextProvider,
        flowRouterProvider,
        affairInteractorProvider);
  }

  public static AffairEditPresenter newInstance(long affairId, CoroutineContext foregroundContext,
      FlowRouter flowRouter, AffairInteractor affairInteractor) {
    return new AffairEditPresenter(affairId, foregroundContext, flowRouter, affairInteractor);
  }
}
