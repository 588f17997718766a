/*
 * Builds a MainPresenter from six providers: a foreground coroutine context, a FlowRouter, a
 * MainInteractor, an Android Context, a MainReachableScreens set and an AuthInteractor. Nothing is
 * resolved when the factory is made. Each get call pulls all six values and hands them to
 * newInstance, which constructs a new presenter.
 */
package com.jalverio.organizer.mainflow.presentation;

import android.content.Context;

import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.mainflow.domain.MainInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MainReachableScreens> screensProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * This factory takes a FlowRouter rather than a Cicerone Router. The six parameter types are all
   * distinct, so a misordered argument fails to compile.
   */
  public MainPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<MainInteractor> mainInteractorProvider,
      Provider<Context> contextProvider, Provider<MainReachableScreens> screensProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.contextProvider = contextProvider;
    this.screensProvider = screensProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are called in parameter order; an exception from any of them ends get without a
    // presenter, and the values already fetched are discarded.
    return newInstance(foregroundContextProvider.get(), flowRouterProvider.get(), mainInteractorProvider.get(), contextProvider.get(), screensProvider.get(), authInteractorProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<FlowRouter> flowRouterProvider,
      Provider<MainInteractor> mainInteractorProvider, Provider<Context> contextProvider,
      Provider<MainReachableScreens> screensProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new MainPresenter_Factory(foregroundContextProvider, flowRouterProvider, mainInteractorProvider, contextProvider, screensProvider, authInteractorProvider);
  }

  /**
   * Takes ready values and forwards them unchanged, so it can build a presenter without providers.
   */
  public static MainPresenter newInstance(CoroutineContext foregroundContext, FlowRouter flowRouter,
      MainInteractor mainInteractor, Context context, MainReachableScreens screens,
      AuthInteractor authInteractor) {
    return new MainPresenter(foregroundContext, flowRouter, mainInteractor, context, screens, authInteractor);
  }
}
