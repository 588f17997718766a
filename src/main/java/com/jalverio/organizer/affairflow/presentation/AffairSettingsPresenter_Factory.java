/*
 * Builds AffairSettingsPresenter instances for Dagger from nine providers. They cover the affair
 * id, the foreground CoroutineContext, the FlowRouter, the affair and category interactors,
 * AffairFlowReachableScreens, reminder deletion, the reminder change channel and affair image
 * generation. The constructor and create() only store the providers, and no dependency is resolved
 * until get(). get() asks each provider once, in constructor parameter order, then passes the
 * results to newInstance, which forwards them unchanged to the presenter constructor. newInstance
 * can also be called on its own when all nine values are already at hand.
 */
package com.jalverio.organizer.affairflow.presentation;

import com.jalverio.organizer.affairflow.domain.AffairInteractor;
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AffairSettingsPresenter_Factory implements Factory<AffairSettingsPresenter> {
  /**
   * Holds the affair id as a boxed Long. get() unboxes it for the long parameter of newInstance,
   * so a null value raises NullPointerException.
   */
  private final Provider<Long> affairIdProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<AffairInteractor> affairInteractorProvider;

  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  /**
   * Typed by AffairFlowReachableScreens from this same package, which is why no import is needed
   * for it.
   */
  private final Provider<AffairFlowReachableScreens> screensProvider;

  private final Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  private final Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider;

  private final Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider;

  public AffairSettingsPresenter_Factory(
      Provider<Long> affairIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairInteractor> affairInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<AffairFlowReachableScreens> screensProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider,
      Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider) {
    // Fields are only assigned here. A null provider is accepted at this point and would only fail
    // later, when get() dereferences it.
    this.affairIdProvider = affairIdProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.affairInteractorProvider = affairInteractorProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.screensProvider = screensProvider;
    this.deleteReminderUseCaseProvider = deleteReminderUseCaseProvider;
    this.affairReminderChangesChannelProvider = affairReminderChangesChannelProvider;
    this.affairImageGenerationUseCaseProvider = affairImageGenerationUseCaseProvider;
  }

  @Override
  public AffairSettingsPresenter get() {
    // Each call creates a new presenter. The providers are invoked left to right, so an exception
    // from an earlier provider stops the later ones from being called.
    return newInstance(
        affairIdProvider.get(),
        foregroundContextProvider.get(),
        flowRouterProvider.get(),
        affairInteractorProvider.get(),
        categoriesInteractorProvider.get(),
        screensProvider.get(),
        deleteReminderUseCaseProvider.get(),
        affairReminderChangesChannelProvider.get(),
        affairImageGenerationUseCaseProvider.get());
  }

  /**
   * Static entry that wraps the nine providers in a new factory without resolving any of them, so
   * building the factory does not touch the dependencies themselves.
   */
  public static AffairSettingsPresenter_Factory create(
      Provider<Long> affairIdProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<AffairInteractor> affairInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<AffairFlowReachableScreens> screensProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider,
      Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider,
      Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider) {
    return new AffairSettingsPresenter_Factory(
        affairIdProvider,
        foregroundContextProvider,
        flowRouterProvider,
        affairInteractorProvider,
        categoriesInteractorProvider,
        screensProvider,
        deleteReminderUseCaseProvider,
        affairReminderChangesChannelProvider,
        affairImageGenerationUseCaseProvider);
  }

  /**
   * Constructs the presenter directly from resolved values. The argument order matches the
   * AffairSettingsPresenter constructor exactly.
   */
  public static AffairSettingsPresenter newInstance(long affairId, CoroutineContext foregroundContext,
      FlowRouter flowRouter, AffairInteractor affairInteractor,
      CategoriesInteractor categoriesInteractor, AffairFlowReachableScreens screens,
      DeleteReminderUseCase deleteReminderUseCase,
      AffairReminderChangesChannel affairReminderChangesChannel,
      AffairImageGenerationUseCase affairImageGenerationUseCase) {
    return new AffairSettingsPresenter(affairId, foregroundContext, flowRouter, affairInteractor, categoriesInteractor, screens, deleteReminderUseCase, affairReminderChangesChannel, affairImageGenerationUseCase);
  }
}
