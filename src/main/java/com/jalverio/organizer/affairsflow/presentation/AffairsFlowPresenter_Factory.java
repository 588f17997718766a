/*
 * Supplies AffairsFlowPresenter instances from seven injected providers, among them a
 * CategoriesInteractor and the CategoriesHolder and SearchChannel types also given to the affair
 * list presenter. Providers are only stored at construction or through create(). get() resolves
 * each one in the constructor's parameter order and forwards the results to newInstance, which
 * calls the presenter constructor directly.
 */
package com.jalverio.organizer.affairsflow.presentation;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AffairsFlowPresenter_Factory implements Factory<AffairsFlowPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<AffairsFlowReachableScreens> screensProvider;

  private final Provider<SearchChannel> searchChannelProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  private final Provider<CategoriesHolder> categoriesHolderProvider;

  /**
   * Keeps the providers unresolved, so building this factory creates none of the presenter's
   * dependencies.
   */
  public AffairsFlowPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairsFlowReachableScreens> screensProvider,
      Provider<SearchChannel> searchChannelProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<CategoriesHolder> categoriesHolderProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.screensProvider = screensProvider;
    this.searchChannelProvider = searchChannelProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.categoriesHolderProvider = categoriesHolderProvider;
  }

  @Override
  public AffairsFlowPresenter get() {
    // Each call resolves all seven providers left to right and yields a new presenter; if one
    // provider throws, the providers after it are never called and no presenter is built.
    return newInstance(foregroundContextProvider.get(), dispatchersProvider.get(), flowRouterProvider.get(), screensProvider.get(), searchChannelProvider.get(), categoriesInteractorProvider.get(), categoriesHolderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static AffairsFlowPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairsFlowReachableScreens> screensProvider,
      Provider<SearchChannel> searchChannelProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<CategoriesHolder> categoriesHolderProvider) {
    return new AffairsFlowPresenter_Factory(foregroundContextProvider, dispatchersProvider, flowRouterProvider, screensProvider, searchChannelProvider, categoriesInteractorProvider, categoriesHolderProvider);
  }

  /**
   * Lets callers pass resolved dependencies directly, skipping the providers altogether.
   */
  public static AffairsFlowPresenter newInstance(CoroutineContext foregroundContext,
      DispatchersProvider dispatchersProvider, FlowRouter flowRouter,
      AffairsFlowReachableScreens screens, SearchChannel searchChannel,
      CategoriesInteractor categoriesInteractor, CategoriesHolder categoriesHolder) {
    // Argument order mirrors the presenter constructor, so a reordering there must be repeated
    // here and in get().
    return new AffairsFlowPresenter(foregroundContext, dispatchersProvider, flowRouter, screens, searchChannel, categoriesInteractor, categoriesHolder);
  }
}
