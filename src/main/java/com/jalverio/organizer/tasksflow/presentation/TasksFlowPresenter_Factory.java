/*
 * Produces TasksFlowPresenter objects from eight stored providers. The constructor and create()
 * only record the providers. get() then asks each one for a value and forwards the results,
 * position for position, to newInstance, which invokes the presenter's constructor. Each get()
 * call therefore builds a new presenter, while the sharing of its dependencies is decided by
 * whatever the providers return.
 */
package com.jalverio.organizer.tasksflow.presentation;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;
import com.jalverio.organizer.tasksflow.domain.TasksInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TasksFlowPresenter_Factory implements Factory<TasksFlowPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<SearchChannel> searchChannelProvider;

  private final Provider<TasksInteractor> tasksInteractorProvider;

  /**
   * Unlike the task list factory, this one takes a CategoriesInteractor, and it has no inbox
   * channel, image generation use case, active flag or error handler.
   */
  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  private final Provider<CategoriesChannel> categoriesChannelProvider;

  private final Provider<TasksFlowReachableScreens> screensProvider;

  private final Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  /**
   * Stores the providers without calling them; the parameter order here is the order create()
   * passes them in and the order in which get() later resolves them.
   */
  public TasksFlowPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<SearchChannel> searchChannelProvider,
      Provider<TasksInteractor> tasksInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<CategoriesChannel> categoriesChannelProvider,
      Provider<TasksFlowReachableScreens> screensProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.searchChannelProvider = searchChannelProvider;
    this.tasksInteractorProvider = tasksInteractorProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.categoriesChannelProvider = categoriesChannelProvider;
    this.screensProvider = screensProvider;
    this.outboxTasksChangesChannelProvider = outboxTasksChangesChannelProvider;
  }

  @Override
  public TasksFlowPresenter get() {
    // Arguments are evaluated left to right, so the providers are resolved in field order; an
    // exception from any provider stops get() before the remaining providers are called and before
    // a presenter exists.
    return newInstance(foregroundContextProvider.get(), flowRouterProvider.get(), searchChannelProvider.get(), tasksInteractorProvider.get(), categoriesInteractorProvider.get(), categoriesChannelProvider.get(), screensProvider.get(), outboxTasksChangesChannelProvider.get());
  }

  /**
   * Static shortcut that just wraps the eight providers in a new factory.
   */
  public static TasksFlowPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<SearchChannel> searchChannelProvider,
      Provider<TasksInteractor> tasksInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<CategoriesChannel> categoriesChannelProvider,
      Provider<TasksFlowReachableScreens> screensProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider) {
    return new TasksFlowPresenter_Factory(foregroundContextProvider, flowRouterProvider, searchChannelProvider, tasksInteractorProvider, categoriesInteractorProvider, categoriesChannelProvider, screensProvider, outboxTasksChangesChannelProvider);
  }

  /**
   * Constructs the presenter from concrete values with no provider involved; every argument is
   * passed through unchanged, so the parameter list must match TasksFlowPresenter's constructor in
   * type and position.
   */
  public static TasksFlowPresenter newInstance(CoroutineContext foregroundContext,
      FlowRouter flowRouter, SearchChannel searchChannel, TasksInteractor tasksInteractor,
      CategoriesInteractor categoriesInteractor, CategoriesChannel categoriesChannel,
      TasksFlowReachableScreens screens,
      OutboxTasksChangesChannel outboxTasksChangesChannel) {
    return new TasksFlowPresenter(foregroundContext, flowRouter, searchChannel, tasksInteractor, categoriesInteractor, categoriesChannel, screens, outboxTasksChangesChannel);
  }
}
