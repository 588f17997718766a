/*
 * Assembles OutboxTaskEditPresenter from nine providers: the task ids, the foreground coroutine
 * context, the flow router, the outbox task interactor, the default error handler, the reachable
 * screens, the contact channel, an Android Context and the image generation use case. The
 * constructor and create only keep the providers. get() pulls one value from each and forwards
 * them through newInstance to the presenter constructor, in an order that must match that
 * constructor's parameter list. Adding a presenter dependency means adding a field, a constructor
 * and create parameter, and an argument in both get() and newInstance.
 */
package com.jalverio.organizer.outboxtaskflow.presentation;

import android.content.Context;

import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class OutboxTaskEditPresenter_Factory implements Factory<OutboxTaskEditPresenter> {
  /**
   * Stored as a provider, so the ids are read at get() time, and each presenter built later
   * receives whatever the provider returns at that moment.
   */
  private final Provider<OutboxTaskIds> taskIdsProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<OutboxTaskInteractor> outboxTaskInteractorProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private final Provider<OutboxTaskFlowReachableScreens> screensProvider;

  private final Provider<ContactChannel> contactChannelProvider;

  /**
   * The Android Context is looked up on each get() call like the rest, and the bound provider
   * alone decides which Context the presenter receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider;

  public OutboxTaskEditPresenter_Factory(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<OutboxTaskFlowReachableScreens> screensProvider,
      Provider<ContactChannel> contactChannelProvider, Provider<Context> contextProvider,
      Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider) {
    this.taskIdsProvider = taskIdsProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.outboxTaskInteractorProvider = outboxTaskInteractorProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
    this.screensProvider = screensProvider;
    this.contactChannelProvider = contactChannelProvider;
    this.contextProvider = contextProvider;
    this.outboxTaskImageGenerationUseCaseProvider = outboxTaskImageGenerationUseCaseProvider;
  }

  @Override
  public OutboxTaskEditPresenter get() {
    // Providers are queried left to right in constructor order, once each, and a new presenter is
    // returned every time. If a provider throws, construction stops before the presenter
    // constructor runs.
    return newInstance(taskIdsProvider.get(), foregroundContextProvider.get(), flowRouterProvider.get(), outboxTaskInteractorProvider.get(), defaultErrorHandlerProvider.get(), screensProvider.get(), contactChannelProvider.get(), contextProvider.get(), outboxTaskImageGenerationUseCaseProvider.get());
  }

  public static OutboxTaskEditPresenter_Factory create(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<OutboxTaskFlowReachableScreens> screensProvider,
      Provider<ContactChannel> contactChannelProvider, Provider<Context> contextProvider,
      Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider) {
    return new OutboxTaskEditPresenter_Factory(taskIdsProvider, foregroundContextProvider, flowRouterProvider, outboxTaskInteractorProvider, defaultErrorHandlerProvider, screensProvider, contactChannelProvider, contextProvider, outboxTaskImageGenerationUseCaseProvider);
  }

  public static OutboxTaskEditPresenter newInstance(OutboxTaskIds taskIds,
      CoroutineContext foregroundContext, FlowRouter flowRouter,
      OutboxTaskInteractor outboxTaskInteractor, DefaultErrorHandler defaultErrorHandler,
      OutboxTaskFlowReachableScreens screens, ContactChannel contactChannel, Context context,
      OutboxTaskImageGenerationUseCase outboxTaskImageGenerationUseCase) {
    // Static, so callers holding concrete dependencies can build the presenter without wrapping
    // each value in a provider.
    return new OutboxTaskEditPresenter(taskIds, foregroundContext, flowRouter, outboxTaskInteractor, defaultErrorHandler, screens, contactChannel, context, outboxTaskImageGenerationUseCase);
  }
}
