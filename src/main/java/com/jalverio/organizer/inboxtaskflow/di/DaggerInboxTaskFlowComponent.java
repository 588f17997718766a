/*
 * Wires the inbox task flow screen together from a task id and an external
 * InboxTaskFlowDependencies object. The Builder collects both and build() refuses to proceed
 * unless both were set. The constructor then calls initialize(), which chains providers:
 * dependency adapters feed the repository, the repository feeds the interactor, and the interactor
 * and the flow's other inputs feed the presenter. The repository, interactor and presenter are
 * each held in DoubleCheck, so every object resolved from one component instance shares them.
 * inject() fills a fragment with a flow info holder, read fresh each time, and the shared
 * presenter.
 */
package com.jalverio.organizer.inboxtaskflow.di;

import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.database.dao.InboxTaskDao;
import com.jalverio.organizer.inboxtaskflow.data.InboxTaskRepositoryImpl;
import com.jalverio.organizer.inboxtaskflow.data.InboxTaskRepositoryImpl_Factory;
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskInteractor;
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskInteractorImpl;
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskInteractorImpl_Factory;
import com.jalverio.organizer.inboxtaskflow.domain.InboxTaskRepository;
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskFlowReachableScreens;
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskPresenter;
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskPresenter_Factory;
import com.jalverio.organizer.inboxtaskflow.ui.InboxTaskFlowFragment;
import com.jalverio.organizer.inboxtaskflow.ui.InboxTaskFlowFragment_MembersInjector;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.terrakok.cicerone.Router;

public final class DaggerInboxTaskFlowComponent implements InboxTaskFlowComponent {
  /**
   * Kept as a field because the fragment's currentFlowInfoHolder is read straight from it on every
   * inject, without a provider.
   */
  private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

  /**
   * Returns the same boxed id on every get(), so the presenter always sees the id given to the
   * Builder.
   */
  private Provider<Long> taskIdProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Router> routerProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<InboxTaskDao> inboxTaskDaoProvider;

  private Provider<TasksApi> tasksApiProvider;

  private Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider;

  private Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider;

  private Provider<InboxTaskRepositoryImpl> inboxTaskRepositoryImplProvider;

  private Provider<InboxTaskRepository> provideInboxTaskRepositoryProvider;

  private Provider<InboxTaskInteractorImpl> inboxTaskInteractorImplProvider;

  private Provider<InboxTaskInteractor> provideInboxTaskInteractorProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<InboxTaskFlowReachableScreens> inboxTaskFlowReachableScreensProvider;

  private Provider<InboxTaskPresenter> inboxTaskPresenterProvider;

  /**
   * Only Builder.build() calls this. Every provider field stays null until initialize() returns,
   * so inject() must not run earlier.
   */
  private DaggerInboxTaskFlowComponent(InboxTaskFlowDependencies inboxTaskFlowDependencies,
      Long taskId) {
    this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;

    initialize(inboxTaskFlowDependencies, taskId);
  }

  public static InboxTaskFlowComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters because each factory captures the provider fields as they are at
   * that moment. For example, the repository factory needs the five dependency adapters above it
   * already assigned; moving it higher would pass it null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final InboxTaskFlowDependencies inboxTaskFlowDependencies,
      final Long taskId) {
    this.taskIdProvider = InstanceFactory.create(taskId);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(inboxTaskFlowDependencies);
    // SingleCheck keeps the first context it builds from the foreground dispatcher but takes no
    // lock, so two threads calling get() for the first time at once may each build one.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.routerProvider = new RouterProvider(inboxTaskFlowDependencies);
    this.ioDispatcherProvider = new IoDispatcherProvider(inboxTaskFlowDependencies);
    this.inboxTaskDaoProvider = new InboxTaskDaoProvider(inboxTaskFlowDependencies);
    this.tasksApiProvider = new TasksApiProvider(inboxTaskFlowDependencies);
    this.inboxTasksChangesChannelProvider = new InboxTasksChangesChannelProvider(inboxTaskFlowDependencies);
    this.inboxTaskUpdatesChannelProvider = new InboxTaskUpdatesChannelProvider(inboxTaskFlowDependencies);
    this.inboxTaskRepositoryImplProvider = InboxTaskRepositoryImpl_Factory.create(ioDispatcherProvider, inboxTaskDaoProvider, tasksApiProvider, inboxTasksChangesChannelProvider, inboxTaskUpdatesChannelProvider);
    // The raw cast lets the implementation's provider serve the repository interface; DoubleCheck
    // then builds the repository once, on first use, and reuses it.
    this.provideInboxTaskRepositoryProvider = DoubleCheck.provider((Provider) inboxTaskRepositoryImplProvider);
    this.inboxTaskInteractorImplProvider = InboxTaskInteractorImpl_Factory.create(provideInboxTaskRepositoryProvider);
    // The interactor likewise wraps the single shared repository and is itself created at most
    // once per component.
    this.provideInboxTaskInteractorProvider = DoubleCheck.provider((Provider) inboxTaskInteractorImplProvider);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(inboxTaskFlowDependencies);
    this.inboxTaskFlowReachableScreensProvider = new InboxTaskFlowReachableScreensProvider(inboxTaskFlowDependencies);
    // The presenter is scoped too, so a fragment injected again by the same component gets the
    // same presenter and task id. The updates channel adapter is shared with the repository, but
    // it has no cache and asks the dependencies object on each get().
    this.inboxTaskPresenterProvider = DoubleCheck.provider(InboxTaskPresenter_Factory.create(taskIdProvider, provideForegroundContextProvider, routerProvider, provideInboxTaskInteractorProvider, defaultErrorHandlerProvider, inboxTaskUpdatesChannelProvider, inboxTaskFlowReachableScreensProvider));
  }

  @Override
  public void inject(InboxTaskFlowFragment fragment) {
    injectInboxTaskFlowFragment(fragment);
  }

  /**
   * The presenter comes from the scoped provider, so the first inject creates it and, through it,
   * the interactor and repository.
   */
  private InboxTaskFlowFragment injectInboxTaskFlowFragment(InboxTaskFlowFragment instance) {
    InboxTaskFlowFragment_MembersInjector.injectCurrentFlowInfoHolder(instance, Preconditions.checkNotNull(inboxTaskFlowDependencies.currentFlowInfoHolder(), "Cannot return null from a non-@Nullable component method"));
    InboxTaskFlowFragment_MembersInjector.injectPresenter(instance, inboxTaskPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements InboxTaskFlowComponent.Builder {
    /**
     * Boxed so that null can mean "never set" for the requirement check in build().
     */
    private Long taskId;

    private InboxTaskFlowDependencies inboxTaskFlowDependencies;

    @Override
    public Builder taskId(long taskId) {
      // The primitive argument is boxed on the way into the field; storing it is what satisfies
      // the requirement check.
      this.taskId = Preconditions.checkNotNull(taskId);
      return this;
    }

    @Override
    public Builder inboxTaskFlowDependencies(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = Preconditions.checkNotNull(inboxTaskFlowDependencies);
      return this;
    }

    @Override
    public InboxTaskFlowComponent build() {
      // Throws IllegalStateException if either setter was skipped, before any provider is built.
      Preconditions.checkBuilderRequirement(taskId, Long.class);
      Preconditions.checkBuilderRequirement(inboxTaskFlowDependencies, InboxTaskFlowDependencies.class);
      // A new component per build() call, so each build has its own repository, interactor and
      // presenter instances.
      return new DaggerInboxTaskFlowComponent(inboxTaskFlowDependencies, taskId);
    }
  }

  /**
   * Each adapter class below has the same form: get() calls the matching method on the
   * dependencies object every time, caches nothing, and throws NullPointerException with the given
   * message if that method returns null.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    ForegroundDispatcherProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read every time the presenter is built; the presenter itself is cached, so in practice this
   * happens once per component.
   */
  private static class RouterProvider implements Provider<Router> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    RouterProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given to the repository factory, whose result is cached, so it is normally read only once per
   * component.
   */
  private static class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    IoDispatcherProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the dispatcher, read when the cached repository is first built.
   */
  private static class InboxTaskDaoProvider implements Provider<InboxTaskDao> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    InboxTaskDaoProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public InboxTaskDao get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.inboxTaskDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the repository together with the DAO; both are resolved in the same get() of the
   * repository factory.
   */
  private static class TasksApiProvider implements Provider<TasksApi> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    TasksApiProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public TasksApi get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.tasksApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the repository; the presenter does not receive this channel.
   */
  private static class InboxTasksChangesChannelProvider implements Provider<InboxTasksChangesChannel> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    InboxTasksChangesChannelProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public InboxTasksChangesChannel get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.inboxTasksChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The one adapter passed to both the repository and the presenter factories, so it may be read
   * twice per component.
   */
  private static class InboxTaskUpdatesChannelProvider implements Provider<InboxTaskUpdatesChannel> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    InboxTaskUpdatesChannelProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public InboxTaskUpdatesChannel get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.inboxTaskUpdatesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resolved once, when the scoped presenter is first built.
   */
  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    DefaultErrorHandlerProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also resolved only for the presenter, on its first creation.
   */
  private static class InboxTaskFlowReachableScreensProvider implements Provider<InboxTaskFlowReachableScreens> {
    private final InboxTaskFlowDependencies inboxTaskFlowDependencies;

    InboxTaskFlowReachableScreensProvider(InboxTaskFlowDependencies inboxTaskFlowDependencies) {
      this.inboxTaskFlowDependencies = inboxTaskFlowDependencies;
    }

    @Override
    public InboxTaskFlowReachableScreens get() {
      return Preconditions.checkNotNull(inboxTaskFlowDependencies.inboxTaskFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
