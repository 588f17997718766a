/*
 * Produces OutboxTaskPresenter instances from seven providers: the task ids, the foreground
 * coroutine context, the flow router, the outbox task interactor, the outbox task updates channel,
 * the default error handler and the reachable screens. The factory holds the providers and does no
 * work until get(). get() resolves each provider and passes the values through newInstance to the
 * presenter constructor. The updates channel sets this presenter apart from the edit and settings
 * presenters, which receive the image generation use case instead.
 */
package com.jalverio.organizer.outboxtaskflow.presentation;

import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class OutboxTaskPresenter_Factory implements Factory<OutboxTaskPresenter> {
  private final Provider<OutboxTaskIds> taskIdsProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<OutboxTaskInteractor> outboxTaskInteractorProvider;

  /**
   * Resolved anew for every presenter built, so if the bound provider returns a shared channel,
   * every presenter from this factory receives the same channel object.
   */
  private final Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  /**
   * The reachable screens are passed through untouched, and this factory does not inspect or
   * choose among them.
   */
  private final Provider<OutboxTaskFlowReachableScreens> screensProvider;

  public OutboxTaskPresenter_Factory(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<OutboxTaskFlowReachableScreens> screensProvider) {
    this.taskIdsProvider = taskIdsProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.outboxTaskInteractorProvider = outboxTaskInteractorProvider;
    this.outboxTaskUpdatesChannelProvider = outboxTaskUpdatesChannelProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
    this.screensProvider = screensProvider;
  }

  @Override
  public OutboxTaskPresenter get() {
    // Makes seven provider lookups per call, in constructor order. Any exception from a provider
    // propagates out of get(), and no presenter is created.
    return newInstance(taskIdsProvider.get(), foregroundContextProvider.get(), flowRouterProvider.get(), outboxTaskInteractorProvider.get(), outboxTaskUpdatesChannelProvider.get(), defaultErrorHandlerProvider.get(), screensProvider.get());
  }

  public static OutboxTaskPresenter_Factory create(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<OutboxTaskFlowReachableScreens> screensProvider) {
    return new OutboxTaskPresenter_Factory(taskIdsProvider, foregroundContextProvider, flowRouterProvider, outboxTaskInteractorProvider, outboxTaskUpdatesChannelProvider, defaultErrorHandlerProvider, screensProvider);
  }

  public static OutboxTaskPresenter newInstance(OutboxTaskIds taskIds,
      CoroutineContext foregroundContext, FlowRouter flowRouter,
      OutboxTaskInteractor outboxTaskInteractor, OutboxTaskUpdatesChannel outboxTaskUpdatesChannel,
      DefaultErrorHandler defaultErrorHandler, OutboxTaskFlowReachableScreens screens) {
    // Positional arguments follow the constructor's parameter order, so this call and the one in
    // get() must change together with that constructor.
    return new OutboxTaskPresenter(taskIds, foregroundContext, flowRouter, outboxTaskInteractor, outboxTaskUpdatesChannel, defaultErrorHandler, screens);
  }
}
