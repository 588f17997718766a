/*
 * Builds the object graph for the tasks flow screen from one TasksFlowDependencies object and
 * injects it into a TasksFlowFragment. Builder takes that object, build() constructs the
 * component, and initialize wires Provider chains: small adapters read raw values from the
 * dependencies, factories build repositories, interactors and the presenter, and DoubleCheck or
 * SingleCheck wrappers cache the results. inject hands the fragment its presenter plus a map that
 * exposes this component to child screens. The public getters either forward to the dependencies
 * with a null check or return the same cached instances the presenter received.
 */
package com.jalverio.organizer.tasksflow.di;

import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl;
import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl_Factory;
import com.jalverio.organizer.categoryselection.di.CategoriesDialogDependencies;
import com.jalverio.organizer.categoryselection.di.CategoriesDialogModule_ProvideCategoriesChannelFactory;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl_Factory;
import com.jalverio.organizer.categoryselection.domain.CategoriesRepository;
import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.di.SearchModule;
import com.jalverio.organizer.common.di.SearchModule_ProvideSearchChannelFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;
import com.jalverio.organizer.database.dao.CategoryDao;
import com.jalverio.organizer.database.dao.InboxTaskDao;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.database.dao.UserDao;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;
import com.jalverio.organizer.tasksflow.data.TasksRepositoryImpl;
import com.jalverio.organizer.tasksflow.data.TasksRepositoryImpl_Factory;
import com.jalverio.organizer.tasksflow.domain.TasksInteractor;
import com.jalverio.organizer.tasksflow.domain.TasksInteractorImpl;
import com.jalverio.organizer.tasksflow.domain.TasksInteractorImpl_Factory;
import com.jalverio.organizer.tasksflow.domain.TasksRepository;
import com.jalverio.organizer.tasksflow.presentation.TasksFlowPresenter;
import com.jalverio.organizer.tasksflow.presentation.TasksFlowPresenter_Factory;
import com.jalverio.organizer.tasksflow.presentation.TasksFlowReachableScreens;
import com.jalverio.organizer.tasksflow.ui.TasksFlowFragment;
import com.jalverio.organizer.tasksflow.ui.TasksFlowFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTasksFlowComponent implements TasksFlowComponent {
  // Source of every external value; each adapter provider and forwarding getter reads from it, and
  // it is never null because Builder.build refuses to construct without it.
  private final TasksFlowDependencies tasksFlowDependencies;

  // Provider fields are assigned once, inside initialize during construction; those wrapped in
  // DoubleCheck or SingleCheck return one instance for the component's life, while the bare
  // factories and adapters produce or fetch a value on every get.
  private Provider<Router> routerProvider;

  // Cached by DoubleCheck, so the flow router built from it and every consumer of that router
  // share the same Cicerone.
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  private Provider<CategoriesRepositoryImpl> categoriesRepositoryImplProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CategoriesInteractorImpl> categoriesInteractorImplProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  private Provider<SearchChannel> provideSearchChannelProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<InboxTaskDao> inboxTaskDaoProvider;

  private Provider<OutboxTaskDao> outboxTaskDaoProvider;

  private Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  private Provider<TasksApi> tasksApiProvider;

  private Provider<UserDao> userDaoProvider;

  // Unscoped: each get builds a new TasksRepositoryImpl, but it is only read through
  // provideTasksRepositoryProvider, which caches the first one.
  private Provider<TasksRepositoryImpl> tasksRepositoryImplProvider;

  private Provider<TasksRepository> provideTasksRepositoryProvider;

  private Provider<TasksInteractorImpl> tasksInteractorImplProvider;

  private Provider<TasksInteractor> provideTasksInteractorProvider;

  private Provider<CategoriesChannel> provideCategoriesChannelProvider;

  private Provider<TasksFlowReachableScreens> tasksFlowReachableScreensProvider;

  private Provider<TasksFlowPresenter> tasksFlowPresenterProvider;

  // Private, so Builder.build is the only way in; the field is stored before initialize runs so
  // the forwarding getters and the adapters see the same object.
  private DaggerTasksFlowComponent(TasksFlowDependencies tasksFlowDependenciesParam) {
    this.tasksFlowDependencies = tasksFlowDependenciesParam;
    initialize(tasksFlowDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new two-entry map on every call, keying both TaskListDependencies and
  // CategoriesDialogDependencies to this same component instance, so a child screen asking for
  // either interface is served by this component and its cached router, channels and interactors.
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(2).put(TaskListDependencies.class, (DaggerTasksFlowComponent) this).put(CategoriesDialogDependencies.class, (DaggerTasksFlowComponent) this).build();
  }

  // Order matters: each factory captures the Provider references it is handed at create time, so
  // every provider must already be assigned before it is passed on; for example
  // provideCiceroneProvider is set before provideFlowRouterProvider is created from it, and
  // swapping them would hand the factory a null provider.
  @SuppressWarnings("unchecked")
  private void initialize(final TasksFlowDependencies tasksFlowDependenciesParam) {
    this.routerProvider = new RouterProvider(tasksFlowDependenciesParam);
    // DoubleCheck locks on the first get, so even concurrent callers end up with a single Cicerone
    // for this component.
    this.provideCiceroneProvider = DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(tasksFlowDependenciesParam);
    // SingleCheck caches after the first get without locking, so two threads racing on the first
    // call could each build a context; after that one value is kept.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.provideFlowRouterProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
    this.provideSearchChannelProvider = SingleCheck.provider(SearchModule_ProvideSearchChannelFactory.create());
    this.ioDispatcherProvider = new IoDispatcherProvider(tasksFlowDependenciesParam);
    this.tasksApiProvider = new TasksApiProvider(tasksFlowDependenciesParam);
    this.userDaoProvider = new UserDaoProvider(tasksFlowDependenciesParam);
    this.inboxTaskDaoProvider = new InboxTaskDaoProvider(tasksFlowDependenciesParam);
    this.outboxTaskDaoProvider = new OutboxTaskDaoProvider(tasksFlowDependenciesParam);
    this.outboxTasksChangesChannelProvider = new OutboxTasksChangesChannelProvider(tasksFlowDependenciesParam);
    // The outbox changes channel provider is shared here and with the presenter factory, so both
    // read the same dependency accessor.
    this.tasksRepositoryImplProvider = TasksRepositoryImpl_Factory.create(ioDispatcherProvider, tasksApiProvider, userDaoProvider, inboxTaskDaoProvider, outboxTaskDaoProvider, outboxTasksChangesChannelProvider);
    // The raw Provider cast lets a Provider of TasksRepositoryImpl stand in for a Provider of
    // TasksRepository; the unchecked warning is silenced at class level.
    this.provideTasksRepositoryProvider = DoubleCheck.provider((Provider) tasksRepositoryImplProvider);
    this.tasksInteractorImplProvider = TasksInteractorImpl_Factory.create(provideTasksRepositoryProvider);
    // Caching the interactor means tasksInteractor() and the presenter receive the same instance,
    // which in turn holds the single cached repository.
    this.provideTasksInteractorProvider = DoubleCheck.provider((Provider) tasksInteractorImplProvider);
    this.categoryDaoProvider = new CategoryDaoProvider(tasksFlowDependenciesParam);
    this.categoriesRepositoryImplProvider = CategoriesRepositoryImpl_Factory.create(categoryDaoProvider);
    // The categories chain uses SingleCheck rather than DoubleCheck, so its repository and
    // interactor are cached but their first creation is not guarded by a lock.
    this.provideCategoriesRepositoryProvider = SingleCheck.provider((Provider) categoriesRepositoryImplProvider);
    this.categoriesInteractorImplProvider = CategoriesInteractorImpl_Factory.create(provideCategoriesRepositoryProvider);
    this.provideCategoriesInteractorProvider = SingleCheck.provider((Provider) categoriesInteractorImplProvider);
    this.provideCategoriesChannelProvider = SingleCheck.provider(CategoriesDialogModule_ProvideCategoriesChannelFactory.create());
    // Left unwrapped, so each get asks the dependencies again; in practice it is read when the
    // cached presenter is first built.
    this.tasksFlowReachableScreensProvider = new TasksFlowReachableScreensProvider(tasksFlowDependenciesParam);
    // DoubleCheck makes the presenter one per component: injecting several fragments with the same
    // component gives them the same presenter, and the first get builds the whole repository and
    // interactor chain behind it.
    this.tasksFlowPresenterProvider = DoubleCheck.provider(TasksFlowPresenter_Factory.create(provideForegroundContextProvider, provideFlowRouterProvider, provideSearchChannelProvider, provideTasksInteractorProvider, provideCategoriesInteractorProvider, provideCategoriesChannelProvider, tasksFlowReachableScreensProvider, outboxTasksChangesChannelProvider));
  }

  @Override
  public void inject(TasksFlowFragment tasksFlowFragment) {
    injectTasksFlowFragment(tasksFlowFragment);
  }

  // Forwarding getters call the dependencies on every invocation without caching; checkNotNull
  // turns a null result into a NullPointerException carrying the given message.
  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    return Preconditions.checkNotNull(tasksFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(tasksFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(tasksFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  // Returns the cached router, the same one the presenter was built with, so child screens
  // navigate within this flow's Cicerone.
  @Override
  public FlowRouter flowRouter() {
    return provideFlowRouterProvider.get();
  }

  @Override
  public SearchChannel searchChannel() {
    return provideSearchChannelProvider.get();
  }

  @Override
  public CategoriesChannel categoriesChannel() {
    // SingleCheck-cached, so child screens and the presenter exchange events through one
    // categories channel instance.
    return provideCategoriesChannelProvider.get();
  }

  @Override
  public TasksInteractor tasksInteractor() {
    // Same cached instance the presenter holds, shared with child screens through the dependencies
    // map.
    return provideTasksInteractorProvider.get();
  }

  @Override
  public TasksFlowReachableScreens tasksFlowReachableScreens() {
    return Preconditions.checkNotNull(tasksFlowDependencies.tasksFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InboxTasksChangesChannel inboxTasksChangesChannel() {
    return Preconditions.checkNotNull(tasksFlowDependencies.inboxTasksChangesChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OutboxTaskImageGenerationUseCase outboxTaskImageGenerationUseCase() {
    return Preconditions.checkNotNull(tasksFlowDependencies.outboxTaskImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OutboxTasksChangesChannel outboxTasksChangesChannel() {
    return Preconditions.checkNotNull(tasksFlowDependencies.outboxTasksChangesChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DefaultErrorHandler defaultErrorHandler() {
    return Preconditions.checkNotNull(tasksFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CategoriesInteractor categoriesInteractor() {
    // Returns the SingleCheck-cached interactor also passed to the presenter.
    return provideCategoriesInteractorProvider.get();
  }

  // The dependencies map is injected before the presenter, and the first presenter get may build
  // the full graph, so a null from any dependency accessor surfaces here as a
  // NullPointerException.
  private TasksFlowFragment injectTasksFlowFragment(TasksFlowFragment instance) {
    TasksFlowFragment_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies());
    TasksFlowFragment_MembersInjector.injectPresenter(instance, tasksFlowPresenterProvider.get());
    return instance;
  }

  // Only tasksFlowDependencies is required; the module setters exist for call compatibility and
  // change nothing.
  public static final class Builder {
    private TasksFlowDependencies tasksFlowDependencies;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder flowNavigationModule(FlowNavigationModule flowNavigationModule) {
      // Its only effect is a NullPointerException on a null argument; the module instance is
      // dropped.
      Preconditions.checkNotNull(flowNavigationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder searchModule(SearchModule searchModule) {
      Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Rejects null at once rather than at build time; calling it twice keeps the last value.
     */
    public Builder tasksFlowDependencies(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = Preconditions.checkNotNull(tasksFlowDependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when tasksFlowDependencies was never
     * set; each call makes a new component with its own caches over the same dependencies object.
     */
    public TasksFlowComponent build() {
      Preconditions.checkBuilderRequirement(tasksFlowDependencies, TasksFlowDependencies.class);
      return new DaggerTasksFlowComponent(tasksFlowDependencies);
    }
  }

  // Adapter that calls router() on every get; the caching happens in the DoubleCheck around the
  // Cicerone factory, so through that path router() is read once.
  private static class RouterProvider implements Provider<Router> {
    private final TasksFlowDependencies tasksFlowDependencies;

    RouterProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read to build the SingleCheck-cached foreground context, so normally fetched once;
  // foregroundDispatcher() on the component bypasses this and reads directly.
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final TasksFlowDependencies tasksFlowDependencies;

    ForegroundDispatcherProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read each time a TasksRepositoryImpl is constructed, which the repository cache limits to its
  // first creation.
  private static class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final TasksFlowDependencies tasksFlowDependencies;

    IoDispatcherProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Like the other adapters, holds no value of its own and null-checks the accessor result on
  // every get.
  private static class TasksApiProvider implements Provider<TasksApi> {
    private final TasksFlowDependencies tasksFlowDependencies;

    TasksApiProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public TasksApi get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.tasksApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserDaoProvider implements Provider<UserDao> {
    private final TasksFlowDependencies tasksFlowDependencies;

    UserDaoProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public UserDao get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.userDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InboxTaskDaoProvider implements Provider<InboxTaskDao> {
    private final TasksFlowDependencies tasksFlowDependencies;

    InboxTaskDaoProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public InboxTaskDao get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.inboxTaskDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OutboxTaskDaoProvider implements Provider<OutboxTaskDao> {
    private final TasksFlowDependencies tasksFlowDependencies;

    OutboxTaskDaoProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public OutboxTaskDao get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.outboxTaskDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds both the repository factory and the presenter factory, so each gets whatever
  // outboxTasksChangesChannel() returns at its own construction time.
  private static class OutboxTasksChangesChannelProvider implements Provider<OutboxTasksChangesChannel> {
    private final TasksFlowDependencies tasksFlowDependencies;

    OutboxTasksChangesChannelProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public OutboxTasksChangesChannel get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.outboxTasksChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Fetched when the categories repository is first built through its SingleCheck wrapper.
  private static class CategoryDaoProvider implements Provider<CategoryDao> {
    private final TasksFlowDependencies tasksFlowDependencies;

    CategoryDaoProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public CategoryDao get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.categoryDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Not cached: each call re-reads tasksFlowReachableScreens(), though the cached presenter only
  // triggers it once.
  private static class TasksFlowReachableScreensProvider implements Provider<TasksFlowReachableScreens> {
    private final TasksFlowDependencies tasksFlowDependencies;

    TasksFlowReachableScreensProvider(TasksFlowDependencies tasksFlowDependencies) {
      this.tasksFlowDependencies = tasksFlowDependencies;
    }

    @Override
    public TasksFlowReachableScreens get() {
      return Preconditions.checkNotNull(tasksFlowDependencies.tasksFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
