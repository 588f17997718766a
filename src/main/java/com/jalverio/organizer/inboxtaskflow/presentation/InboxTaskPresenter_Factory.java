/*
 * Builds InboxTaskPresenter objects for Dagger from seven providers: the task id, the foreground
 * coroutine context, the Cicerone router, the interactor, the error handler, the updates channel
 * and the reachable screens. The constructor only stores the providers. get() resolves every one
 * of them and hands the values to newInstance, which calls the presenter constructor in the same
 * order. create() is the static entry point that wraps the constructor.
 */
package com.jalverio.organizer.inboxtaskflow.presentation;

import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskInteractor;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import ru.terrakok.cicerone.Router;

public final class InboxTaskPresenter_Factory implements Factory<InboxTaskPresenter> {
  /**
   * Declared as a boxed Long, but newInstance takes a primitive long, so the value this provider
   * returns is unboxed in get().
   */
  private final Provider<Long> taskIdProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<InboxTaskInteractor> inboxTaskInteractorProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private final Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider;

  private final Provider<InboxTaskFlowReachableScreens> screensProvider;

  public InboxTaskPresenter_Factory(Provider<Long> taskIdProvider,
      Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
      Provider<InboxTaskInteractor> inboxTaskInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider,
      Provider<InboxTaskFlowReachableScreens> screensProvider) {
    this.taskIdProvider = taskIdProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.inboxTaskInteractorProvider = inboxTaskInteractorProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
    this.inboxTaskUpdatesChannelProvider = inboxTaskUpdatesChannelProvider;
    this.screensProvider = screensProvider;
  }

  @Override
  public InboxTaskPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, task id
    // first and screens last, on every call. A null from taskIdProvider throws
    // NullPointerException during unboxing before the presenter is built. Each call yields a new
    // presenter.
    return newInstance(taskIdProvider.get(), foregroundContextProvider.get(),
        routerProvider.get(), inboxTaskInteractorProvider.get(),
        defaultErrorHandlerProvider.get(), inboxTaskUpdatesChannelProvider.get(),
        screensProvider.get());
  }

  public static InboxTaskPresenter_Factory create(Provider<Long> taskIdProvider,
      Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
      Provider<InboxTaskInteractor> inboxTaskInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider,
      Provider<InboxTaskFlowReachableScreens> screensProvider) {
    return new InboxTaskPresenter_Factory(taskIdProvider, foregroundContextProvider,
        routerProvider, inboxTaskInteractorProvider, defaultErrorHandlerProvider,
        inboxTaskUpdatesChannelProvider, screensProvider);
  }

  /**
   * Builds a presenter straight from ready values, skipping the providers; arguments pass through
   * in the same order the constructor receives them.
   */
  public static InboxTaskPresenter newInstance(long taskId,
      CoroutineContext foregroundContext, Router router, InboxTaskInteractor inboxTaskInteractor,
      DefaultErrorHandler defaultErrorHandler,
      InboxTaskUpdatesChannel inboxTaskUpdatesChannel,
      InboxTaskFlowReachableScreens screens) {
    return new InboxTaskPresenter(taskId, foregroundContext, router, inboxTaskInteractor,
        defaultErrorHandler, inboxTaskUpdatesChannel, screens);
  }
}
