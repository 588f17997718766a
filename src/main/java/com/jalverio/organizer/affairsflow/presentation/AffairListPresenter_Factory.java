/*
 * Supplies AffairListPresenter instances from ten injected providers. The constructor and create()
 * only store the providers, and nothing is resolved until get(). get() calls each provider once
 * and passes the results to the static newInstance, which invokes the presenter constructor.
 * newInstance can also be called directly with already-resolved values, bypassing the providers.
 */
package com.jalverio.organizer.affairsflow.presentation;

import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase;
import com.jalverio.organizer.affairsflow.domain.AffairsInteractor;
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AffairListPresenter_Factory implements Factory<AffairListPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<AffairsInteractor> affairsInteractorProvider;

  /**
   * Boxed Boolean provider whose value is auto-unboxed into newInstance's primitive boolean
   * parameter, so a null from this provider throws NullPointerException inside get().
   */
  private final Provider<Boolean> activeProvider;

  private final Provider<AffairsFlowReachableScreens> screensProvider;

  private final Provider<SearchChannel> searchChannelProvider;

  private final Provider<CategoriesHolder> categoriesHolderProvider;

  private final Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  private final Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider;

  /**
   * Only stores references and invokes no provider, so building the factory creates none of the
   * presenter's dependencies.
   */
  public AffairListPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairsInteractor> affairsInteractorProvider,
      Provider<Boolean> activeProvider,
      Provider<AffairsFlowReachableScreens> screensProvider,
      Provider<SearchChannel> searchChannelProvider,
      Provider<CategoriesHolder> categoriesHolderProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.affairsInteractorProvider = affairsInteractorProvider;
    this.activeProvider = activeProvider;
    this.screensProvider = screensProvider;
    this.searchChannelProvider = searchChannelProvider;
    this.categoriesHolderProvider = categoriesHolderProvider;
    this.deleteReminderUseCaseProvider = deleteReminderUseCaseProvider;
    this.affairImageGenerationUseCaseProvider = affairImageGenerationUseCaseProvider;
  }

  @Override
  public AffairListPresenter get() {
    // Each get() asks every provider anew, in the presenter constructor's parameter order, and
    // returns a fresh presenter whose dependencies are shared with other users only if their
    // providers hand out shared instances. Provider calls run left to right, so if the flowRouter
    // provider throws, the affairsInteractor provider and all later ones are never called.
    return newInstance(foregroundContextProvider.get(), dispatchersProvider.get(), flowRouterProvider.get(), affairsInteractorProvider.get(), activeProvider.get(), screensProvider.get(), searchChannelProvider.get(), categoriesHolderProvider.get(), deleteReminderUseCaseProvider.get(), affairImageGenerationUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same ten providers in the same order.
   */
  public static AffairListPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairsInteractor> affairsInteractorProvider,
      Provider<Boolean> activeProvider,
      Provider<AffairsFlowReachableScreens> screensProvider,
      Provider<SearchChannel> searchChannelProvider,
      Provider<CategoriesHolder> categoriesHolderProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider) {
    return new AffairListPresenter_Factory(foregroundContextProvider, dispatchersProvider, flowRouterProvider, affairsInteractorProvider, activeProvider, screensProvider, searchChannelProvider, categoriesHolderProvider, deleteReminderUseCaseProvider, affairImageGenerationUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies; active is a primitive boolean here, unlike the
   * Provider<Boolean> field.
   */
  public static AffairListPresenter newInstance(CoroutineContext foregroundContext,
      DispatchersProvider dispatchersProvider, FlowRouter flowRouter,
      AffairsInteractor affairsInteractor, boolean active, AffairsFlowReachableScreens screens,
      SearchChannel searchChannel, CategoriesHolder categoriesHolder,
      DeleteReminderUseCase deleteReminderUseCase,
      AffairImageGenerationUseCase affairImageGenerationUseCase) {
    // Arguments pass through unchanged and in order, so any reordering of the presenter
    // constructor's parameters needs the same change here and in get().
    return new AffairListPresenter(foregroundContext, dispatchersProvider, flowRouter, affairsInteractor, active, screens, searchChannel, categoriesHolder, deleteReminderUseCase, affairImageGenerationUseCase);
  }
}
