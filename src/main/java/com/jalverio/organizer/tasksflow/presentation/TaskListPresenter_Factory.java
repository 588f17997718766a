/*
 * Produces TaskListPresenter objects from eleven stored providers. The constructor and create()
 * only keep the providers, and nothing is resolved until get(). get() asks every provider for one
 * value, in the order listed, and passes the results straight to newInstance. newInstance calls
 * the presenter's constructor with the same eleven arguments in the same positions. Because get()
 * calls the providers again and constructs anew each time, every call returns a separate
 * presenter; whether its dependencies are shared depends on what the providers return.
 */
package com.jalverio.organizer.tasksflow.presentation;

import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;
import com.jalverio.organizer.tasksflow.domain.TasksInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<SearchChannel> searchChannelProvider;

  private final Provider<CategoriesChannel> categoriesChannelProvider;

  private final Provider<TasksInteractor> tasksInteractorProvider;

  private final Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider;

  /**
   * Held as a boxed Boolean, but newInstance takes a primitive boolean, so the value from this
   * provider is unboxed inside get(); a provider that returned null would make get() throw a
   * NullPointerException before the presenter is built.
   */
  private final Provider<Boolean> activeProvider;

  private final Provider<TasksFlowReachableScreens> screensProvider;

  private final Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider;

  private final Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  /**
   * Only stores the providers; no provider is called here, so creating the factory never triggers
   * construction of any dependency.
   */
  public TaskListPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<SearchChannel> searchChannelProvider,
      Provider<CategoriesChannel> categoriesChannelProvider,
      Provider<TasksInteractor> tasksInteractorProvider,
      Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider,
      Provider<Boolean> activeProvider, Provider<TasksFlowReachableScreens> screensProvider,
      Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.searchChannelProvider = searchChannelProvider;
    this.categoriesChannelProvider = categoriesChannelProvider;
    this.tasksInteractorProvider = tasksInteractorProvider;
    this.outboxTaskImageGenerationUseCaseProvider = outboxTaskImageGenerationUseCaseProvider;
    this.activeProvider = activeProvider;
    this.screensProvider = screensProvider;
    this.inboxTasksChangesChannelProvider = inboxTasksChangesChannelProvider;
    this.outboxTasksChangesChannelProvider = outboxTasksChangesChannelProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public TaskListPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order; if one throws, the providers after it are not called and no presenter is created.
    return newInstance(foregroundContextProvider.get(), flowRouterProvider.get(), searchChannelProvider.get(), categoriesChannelProvider.get(), tasksInteractorProvider.get(), outboxTaskImageGenerationUseCaseProvider.get(), activeProvider.get(), screensProvider.get(), inboxTasksChangesChannelProvider.get(), outboxTasksChangesChannelProvider.get(), defaultErrorHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same eleven providers in the
   * same order.
   */
  public static TaskListPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<SearchChannel> searchChannelProvider,
      Provider<CategoriesChannel> categoriesChannelProvider,
      Provider<TasksInteractor> tasksInteractorProvider,
      Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider,
      Provider<Boolean> activeProvider, Provider<TasksFlowReachableScreens> screensProvider,
      Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    return new TaskListPresenter_Factory(foregroundContextProvider, flowRouterProvider, searchChannelProvider, categoriesChannelProvider, tasksInteractorProvider, outboxTaskImageGenerationUseCaseProvider, activeProvider, screensProvider, inboxTasksChangesChannelProvider, outboxTasksChangesChannelProvider, defaultErrorHandlerProvider);
  }

  /**
   * Builds a presenter directly from ready values, with no providers involved; get() funnels
   * through here, so a change to the presenter's constructor signature has to be mirrored in this
   * parameter list and in the argument list of get().
   */
  public static TaskListPresenter newInstance(CoroutineContext foregroundContext,
      FlowRouter flowRouter, SearchChannel searchChannel, CategoriesChannel categoriesChannel,
      TasksInteractor tasksInteractor,
      OutboxTaskImageGenerationUseCase outboxTaskImageGenerationUseCase, boolean active,
      TasksFlowReachableScreens screens, InboxTasksChangesChannel inboxTasksChangesChannel,
      OutboxTasksChangesChannel outboxTasksChangesChannel,
      DefaultErrorHandler defaultErrorHandler) {
    return new TaskListPresenter(foregroundContext, flowRouter, searchChannel, categoriesChannel, tasksInteractor, outboxTaskImageGenerationUseCase, active, screens, inboxTasksChangesChannel, outboxTasksChangesChannel, defaultErrorHandler);
  }
}
