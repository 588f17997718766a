/*
 * Wires the task list screen. A builder collects a TaskListDependencies object and an active flag,
 * build validates both, and the constructor turns them into a set of providers. Most providers
 * forward to one method on the dependencies object, and the foreground coroutine context is
 * computed once from the foreground dispatcher. The presenter combines eleven providers behind a
 * thread-safe lazy singleton. inject then hands that one presenter to each fragment passed in, so
 * fragments injected through one component share one presenter.
 */
package com.jalverio.organizer.tasksflow.di;

import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;
import com.jalverio.organizer.tasksflow.domain.TasksInteractor;
import com.jalverio.organizer.tasksflow.presentation.TaskListPresenter;
import com.jalverio.organizer.tasksflow.presentation.TaskListPresenter_Factory;
import com.jalverio.organizer.tasksflow.presentation.TasksFlowReachableScreens;
import com.jalverio.organizer.tasksflow.ui.TaskListFragment;
import com.jalverio.organizer.tasksflow.ui.TaskListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Every service except the active flag comes from TaskListDependencies. It is requested only when
 * a provider's get runs, not when the component is built.
 */
public final class DaggerTaskListComponent implements TaskListComponent {
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<SearchChannel> searchChannelProvider;

  private Provider<CategoriesChannel> categoriesChannelProvider;

  private Provider<TasksInteractor> tasksInteractorProvider;

  private Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider;

  /**
   * Holds the builder's active flag as a constant provider, so the presenter receives the same
   * value each time.
   */
  private Provider<Boolean> activeProvider;

  private Provider<TasksFlowReachableScreens> tasksFlowReachableScreensProvider;

  private Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider;

  private Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<TaskListPresenter> taskListPresenterProvider;

  /**
   * Private so instances come only through the builder, which has already rejected missing
   * arguments.
   */
  private DaggerTaskListComponent(TaskListDependencies taskListDependenciesParam,
      Boolean activeParam) {

    initialize(taskListDependenciesParam, activeParam);

  }

  public static TaskListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider passed into a factory must already be set. So the
   * dispatcher provider comes before the context provider, and all eleven presenter inputs come
   * before the presenter provider. No dependency method is called here, because every call waits
   * until a get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final TaskListDependencies taskListDependenciesParam,
      final Boolean activeParam) {

    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(taskListDependenciesParam);
    // SingleCheck caches the context after its first get, so the dispatcher is normally asked for
    // once. It does not lock, so concurrent first calls may compute the context more than once.
    this.provideForegroundContextProvider =
        SingleCheck.provider(
            CoroutinesModule_ProvideForegroundContextFactory.create(
                foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(taskListDependenciesParam);
    this.searchChannelProvider = new SearchChannelProvider(taskListDependenciesParam);
    this.categoriesChannelProvider = new CategoriesChannelProvider(taskListDependenciesParam);
    this.tasksInteractorProvider = new TasksInteractorProvider(taskListDependenciesParam);
    this.outboxTaskImageGenerationUseCaseProvider =
        new OutboxTaskImageGenerationUseCaseProvider(taskListDependenciesParam);
    // The value is non-null because build already checked active. InstanceFactory returns that
    // same object on every get.
    this.activeProvider = InstanceFactory.create(activeParam);
    this.tasksFlowReachableScreensProvider =
        new TasksFlowReachableScreensProvider(taskListDependenciesParam);
    this.inboxTasksChangesChannelProvider =
        new InboxTasksChangesChannelProvider(taskListDependenciesParam);
    this.outboxTasksChangesChannelProvider =
        new OutboxTasksChangesChannelProvider(taskListDependenciesParam);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(taskListDependenciesParam);
    // DoubleCheck makes the presenter a lazy, thread-safe singleton for this component. The first
    // get runs the factory and pulls from all eleven providers, and later gets return the cached
    // presenter.
    this.taskListPresenterProvider =
        DoubleCheck.provider(
            TaskListPresenter_Factory.create(
                provideForegroundContextProvider,
                flowRouterProvider,
                searchChannelProvider,
                categoriesChannelProvider,
                tasksInteractorProvider,
                outboxTaskImageGenerationUseCaseProvider,
                activeProvider,
                tasksFlowReachableScreensProvider,
                inboxTasksChangesChannelProvider,
                outboxTasksChangesChannelProvider,
                defaultErrorHandlerProvider));
  }

  /**
   * Each fragment passed here receives the component's single presenter. A second fragment
   * instance injected by the same component gets that same presenter, not a new one.
   */
  @Override
  public void inject(TaskListFragment taskListFragment) {

    injectTaskListFragment(taskListFragment);
  }

  private TaskListFragment injectTaskListFragment(TaskListFragment instance) {
    // The first call here triggers presenter construction and so the first calls into
    // TaskListDependencies. A null from any of those methods surfaces here as a
    // NullPointerException.
    TaskListFragment_MembersInjector.injectPresenter(instance, taskListPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build, and calling a setter twice keeps the last value.
   */
  private static final class Builder implements TaskListComponent.Builder {
    private TaskListDependencies taskListDependencies;

    private Boolean active;

    @Override
    public Builder taskListDependencies(TaskListDependencies taskListDependencies) {
      // Rejects null at once with a NullPointerException, so a missing dependencies object fails
      // at the setter call rather than at build.
      this.taskListDependencies = Preconditions.checkNotNull(taskListDependencies);
      return this;
    }

    @Override
    public Builder active(boolean active) {
      this.active = Preconditions.checkNotNull(active);
      return this;
    }

    @Override
    public TaskListComponent build() {
      // Checks active first, so if neither setter ran, the IllegalStateException names Boolean
      // rather than TaskListDependencies.
      Preconditions.checkBuilderRequirement(active, Boolean.class);
      Preconditions.checkBuilderRequirement(taskListDependencies, TaskListDependencies.class);
      return new DaggerTaskListComponent(taskListDependencies, active);
    }
  }

  /**
   * Adapts one TaskListDependencies method to a Provider and keeps no cached value, so each get
   * calls foregroundDispatcher again. The nested providers below follow the same pattern for their
   * own methods.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final TaskListDependencies taskListDependencies;

    ForegroundDispatcherProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // Turns a null result into a NullPointerException with this message, instead of passing null
      // into the coroutine context factory.
      return Preconditions.checkNotNull(
          taskListDependencies.foregroundDispatcher(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final TaskListDependencies taskListDependencies;

    FlowRouterProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(
          taskListDependencies.flowRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SearchChannelProvider implements Provider<SearchChannel> {
    private final TaskListDependencies taskListDependencies;

    SearchChannelProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public SearchChannel get() {
      return Preconditions.checkNotNull(
          taskListDependencies.searchChannel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CategoriesChannelProvider implements Provider<CategoriesChannel> {
    private final TaskListDependencies taskListDependencies;

    CategoriesChannelProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public CategoriesChannel get() {
      return Preconditions.checkNotNull(
          taskListDependencies.categoriesChannel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TasksInteractorProvider implements Provider<TasksInteractor> {
    private final TaskListDependencies taskListDependencies;

    TasksInteractorProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public TasksInteractor get() {
      // The only consumer is the cached presenter provider, so tasksInteractor is normally
      // requested once per component instance.
      return Preconditions.checkNotNull(
          taskListDependencies.tasksInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OutboxTaskImageGenerationUseCaseProvider
      implements Provider<OutboxTaskImageGenerationUseCase> {
    private final TaskListDependencies taskListDependencies;

    OutboxTaskImageGenerationUseCaseProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public OutboxTaskImageGenerationUseCase get() {
      return Preconditions.checkNotNull(
          taskListDependencies.outboxTaskImageGenerationUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TasksFlowReachableScreensProvider
      implements Provider<TasksFlowReachableScreens> {
    private final TaskListDependencies taskListDependencies;

    TasksFlowReachableScreensProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public TasksFlowReachableScreens get() {
      return Preconditions.checkNotNull(
          taskListDependencies.tasksFlowReachableScreens(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InboxTasksChangesChannelProvider
      implements Provider<InboxTasksChangesChannel> {
    private final TaskListDependencies taskListDependencies;

    InboxTasksChangesChannelProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public InboxTasksChangesChannel get() {
      // The message is the same across all providers, so when one fails, the stack trace, not the
      // text, shows which dependency method returned null.
      return Preconditions.checkNotNull(
          taskListDependencies.inboxTasksChangesChannel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OutboxTasksChangesChannelProvider
      implements Provider<OutboxTasksChangesChannel> {
    private final TaskListDependencies taskListDependencies;

    OutboxTasksChangesChannelProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public OutboxTasksChangesChannel get() {
      return Preconditions.checkNotNull(
          taskListDependencies.outboxTasksChangesChannel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final TaskListDependencies taskListDependencies;

    DefaultErrorHandlerProvider(TaskListDependencies taskListDependencies) {
      this.taskListDependencies = taskListDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      // Like the other presenter inputs, this is resolved only while the presenter is first
      // constructed.
      return Preconditions.checkNotNull(
          taskListDependencies.defaultErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
