/*
 * Creates OutboxTaskFlowPresenter objects from providers of the task ids, the foreground coroutine
 * context, the outbox task interactor, the background change channel and the flow router. The
 * constructor or create captures the providers once in final fields. get() resolves all five only
 * when a presenter is requested and forwards them through newInstance to the presenter
 * constructor. Unlike the other presenter factories shown here, it takes no DefaultErrorHandler
 * provider.
 */
package com.jalverio.organizer.outboxtaskflow.presentation;

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class OutboxTaskFlowPresenter_Factory implements Factory<OutboxTaskFlowPresenter> {
  private final Provider<OutboxTaskIds> taskIdsProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<OutboxTaskInteractor> outboxTaskInteractorProvider;

  /**
   * The background change channel is resolved on each get() call, so whether successive presenters
   * share one channel depends on that provider's binding.
   */
  private final Provider<BackgroundChangeChannel> backgroundChangeChannelProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  public OutboxTaskFlowPresenter_Factory(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider,
      Provider<FlowRouter> flowRouterProvider) {
    this.taskIdsProvider = taskIdsProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.outboxTaskInteractorProvider = outboxTaskInteractorProvider;
    this.backgroundChangeChannelProvider = backgroundChangeChannelProvider;
    this.flowRouterProvider = flowRouterProvider;
  }

  @Override
  public OutboxTaskFlowPresenter get() {
    // Every call returns a new presenter built from freshly requested dependencies, which are
    // asked for in constructor order.
    return newInstance(taskIdsProvider.get(), foregroundContextProvider.get(), outboxTaskInteractorProvider.get(), backgroundChangeChannelProvider.get(), flowRouterProvider.get());
  }

  public static OutboxTaskFlowPresenter_Factory create(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider,
      Provider<FlowRouter> flowRouterProvider) {
    // Equivalent to calling the constructor with the same five providers.
    return new OutboxTaskFlowPresenter_Factory(taskIdsProvider, foregroundContextProvider, outboxTaskInteractorProvider, backgroundChangeChannelProvider, flowRouterProvider);
  }

  public static OutboxTaskFlowPresenter newInstance(OutboxTaskIds taskIds,
      CoroutineContext foregroundContext, OutboxTaskInteractor outboxTaskInteractor,
      BackgroundChangeChannel backgroundChangeChannel, FlowRouter flowRouter) {
    return new OutboxTaskFlowPresenter(taskIds, foregroundContext, outboxTaskInteractor, backgroundChangeChannel, flowRouter);
  }
}
