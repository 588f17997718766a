/*
 * Builds and holds the object graph for the outbox task flow screen. Everything is created from
 * two inputs, the task ids and an outer dependencies object. initialize wires a chain of providers
 * in dependency order, and some of them are memoized so that a single instance is shared for the
 * component's lifetime. inject then pushes navigation, the presenter and a map of child-dependency
 * views into an OutboxTaskFlowFragment. The accessor methods either forward straight to the outer
 * dependencies with a null check or return the component's own shared instances.
 */
package com.jalverio.organizer.outboxtaskflow.di;

import android.content.Context;

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;
import com.jalverio.organizer.backgroundselection.di.BackgroundModule_ProvideBackgroundChangeChannelFactory;
import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl;
import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl_Factory;
import com.jalverio.organizer.categoryselection.di.CategoryDialogDependencies;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl_Factory;
import com.jalverio.organizer.categoryselection.domain.CategoriesRepository;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowNavigatorHolderFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.database.dao.CategoryDao;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.database.dao.UserDao;
import com.jalverio.organizer.outboxtaskflow.data.OutboxTaskRepositoryImpl;
import com.jalverio.organizer.outboxtaskflow.data.OutboxTaskRepositoryImpl_Factory;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractorImpl;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractorImpl_Factory;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskRepository;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowPresenter;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowPresenter_Factory;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowFragment;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowFragment_MembersInjector;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOutboxTaskFlowComponent implements OutboxTaskFlowComponent {
  // Outer dependencies, kept so that accessor methods and fragment injection can fetch values on
  // demand, not only at wiring time.
  private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

  // Wraps the outer router; it feeds the Cicerone provider, which builds the nested flow
  // navigation.
  private Provider<Router> routerProvider;

  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<NavigatorHolder> provideFlowNavigatorHolderProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<OutboxTaskRepositoryImpl> outboxTaskRepositoryImplProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<OutboxTaskIds> taskIdsProvider;

  private Provider<OutboxTaskDao> outboxTaskDaoProvider;

  // The same object is also wrapped in taskIdsProvider for the presenter, so taskIds() and the
  // presenter see one identical instance.
  private final OutboxTaskIds taskIds;

  private Provider<UserDao> assigneeDaoProvider;

  private Provider<TasksApi> tasksApiProvider;

  private Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  private Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider;

  // Memoized channel passed to both the repository factory and the presenter factory, so within
  // this component both normally receive one shared channel.
  private Provider<BackgroundChangeChannel> provideBackgroundChangeChannelProvider;

  private Provider<OutboxTaskInteractorImpl> outboxTaskInteractorImplProvider;

  private Provider<OutboxTaskRepository> provideOutboxTaskRepositoryProvider;

  private Provider<OutboxTaskInteractor> provideOutboxTaskInteractorProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  private Provider<OutboxTaskFlowPresenter> outboxTaskFlowPresenterProvider;

  private Provider<CategoriesRepositoryImpl> categoriesRepositoryImplProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<CategoriesInteractorImpl> categoriesInteractorImplProvider;

  private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;

  // Only reachable through Builder.build, which has already rejected null for both arguments.
  private DaggerOutboxTaskFlowComponent(OutboxTaskFlowDependencies outboxTaskFlowDependenciesParam,
      OutboxTaskIds taskIdsParam) {
    this.outboxTaskFlowDependencies = outboxTaskFlowDependenciesParam;
    this.taskIds = taskIdsParam;
    // All providers are assigned here before any accessor or inject call can use them; calling
    // those methods earlier would dereference null fields.
    initialize(outboxTaskFlowDependenciesParam, taskIdsParam);

  }

  public static OutboxTaskFlowComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    // Builds a new four-entry map on every call, and every value is this component. A child
    // looking up, for example, CategoryDialogDependencies.class gets this instance cast to that
    // interface.
    return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(4).put(OutboxTaskEditDependencies.class, this).put(OutboxTaskDependencies.class, this).put(OutboxTaskSettingsDependencies.class, this).put(CategoryDialogDependencies.class, this).build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OutboxTaskFlowDependencies outboxTaskFlowDependenciesParam,
      final OutboxTaskIds taskIdsParam) {
    // The plain forwarding providers defined at the bottom call the outer dependencies on each
    // get(); any caching comes only from the DoubleCheck or SingleCheck wrappers applied
    // afterwards.
    this.routerProvider = new RouterProvider(outboxTaskFlowDependenciesParam);
    // DoubleCheck memoizes the Cicerone with locking, so the navigator holder and the flow router
    // built below both come from the same Cicerone. This keeps the holder given to the fragment
    // connected to the router the presenter uses.
    this.provideCiceroneProvider = DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    this.provideFlowNavigatorHolderProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowNavigatorHolderFactory.create(provideCiceroneProvider));
    this.ioDispatcherProvider = new IoDispatcherProvider(outboxTaskFlowDependenciesParam);
    this.assigneeDaoProvider = new AssigneeDaoProvider(outboxTaskFlowDependenciesParam);
    this.outboxTaskDaoProvider = new OutboxTaskDaoProvider(outboxTaskFlowDependenciesParam);
    this.tasksApiProvider = new TasksApiProvider(outboxTaskFlowDependenciesParam);
    this.outboxTasksChangesChannelProvider = new OutboxTasksChangesChannelProvider(outboxTaskFlowDependenciesParam);
    this.outboxTaskUpdatesChannelProvider = new OutboxTaskUpdatesChannelProvider(outboxTaskFlowDependenciesParam);
    // SingleCheck caches the value without locking; under concurrent first access the factory may
    // run more than once.
    this.provideBackgroundChangeChannelProvider = SingleCheck.provider(BackgroundModule_ProvideBackgroundChangeChannelFactory.create());
    // Each get() on this factory builds a new repository; it uses the io dispatcher, two DAOs, the
    // API, two outbox channels and the shared background channel.
    this.outboxTaskRepositoryImplProvider = OutboxTaskRepositoryImpl_Factory.create(ioDispatcherProvider, assigneeDaoProvider, outboxTaskDaoProvider, tasksApiProvider, outboxTasksChangesChannelProvider, outboxTaskUpdatesChannelProvider, provideBackgroundChangeChannelProvider);
    // The raw cast lets the implementation provider stand in for the interface type. DoubleCheck
    // makes the repository a single instance per component, so the interactor below always
    // receives the same repository.
    this.provideOutboxTaskRepositoryProvider = DoubleCheck.provider((Provider) outboxTaskRepositoryImplProvider);
    this.outboxTaskInteractorImplProvider = OutboxTaskInteractorImpl_Factory.create(provideOutboxTaskRepositoryProvider);
    // The interactor is memoized too, so outboxTaskInteractor() and the presenter share one
    // interactor, which in turn shares one repository.
    this.provideOutboxTaskInteractorProvider = DoubleCheck.provider((Provider) outboxTaskInteractorImplProvider);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(outboxTaskFlowDependenciesParam);
    // The foreground coroutine context is derived from the outer foreground dispatcher and cached
    // after the first request.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    // InstanceFactory always returns the exact instance given; it is non-null because the builder
    // checked it.
    this.taskIdsProvider = InstanceFactory.create(taskIdsParam);
    this.provideFlowRouterProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
    // The presenter is DoubleCheck-memoized, so every fragment injected by this component gets the
    // same presenter; it combines task ids, the foreground context, the interactor, the background
    // channel and the flow router.
    this.outboxTaskFlowPresenterProvider = DoubleCheck.provider(OutboxTaskFlowPresenter_Factory.create(taskIdsProvider, provideForegroundContextProvider, provideOutboxTaskInteractorProvider, provideBackgroundChangeChannelProvider, provideFlowRouterProvider));
    this.categoryDaoProvider = new CategoryDaoProvider(outboxTaskFlowDependenciesParam);
    this.categoriesRepositoryImplProvider = CategoriesRepositoryImpl_Factory.create(categoryDaoProvider);
    // Category repository and interactor are cached with SingleCheck, not DoubleCheck, so they get
    // the weaker caching described above.
    this.provideCategoriesRepositoryProvider = SingleCheck.provider((Provider) categoriesRepositoryImplProvider);
    this.categoriesInteractorImplProvider = CategoriesInteractorImpl_Factory.create(provideCategoriesRepositoryProvider);
    this.provideCategoriesInteractorProvider = SingleCheck.provider((Provider) categoriesInteractorImplProvider);
  }

  @Override
  public void inject(OutboxTaskFlowFragment fragment) {
    injectOutboxTaskFlowFragment(fragment);
  }

  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    // Unlike the memoized providers, this forwards on every call; a null from the outer
    // dependencies raises NullPointerException with the message shown.
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FlowRouter flowRouter() {
    // Returns the memoized flow router tied to the same Cicerone as the navigator holder.
    return provideFlowRouterProvider.get();
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ContactChannel contactChannel() {
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.contactChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OutboxTaskUpdatesChannel outboxTaskChangeChannel() {
    // Forwards to outboxTaskUpdatesChannel() on the outer dependencies, the same source
    // OutboxTaskUpdatesChannelProvider uses for the repository.
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.outboxTaskUpdatesChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OutboxTaskFlowReachableScreens outboxTaskFlowReachableScreens() {
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.outboxTaskFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OutboxTaskIds taskIds() {
    // Returns the stored field directly, with no null check, since the builder already enforced
    // non-null.
    return taskIds;
  }

  @Override
  public OutboxTaskInteractor outboxTaskInteractor() {
    // Each call returns the single per-component interactor, not a new one.
    return provideOutboxTaskInteractorProvider.get();
  }

  @Override
  public OutboxTaskImageGenerationUseCase outboxTaskImageGenerationUseCase() {
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.outboxTaskImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DefaultErrorHandler defaultErrorHandler() {
    return Preconditions.checkNotNull(outboxTaskFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CategoriesInteractor categoriesInteractor() {
    // Returns the SingleCheck-cached categories interactor, which is backed by the cached
    // categories repository.
    return provideCategoriesInteractorProvider.get();
  }

  private OutboxTaskFlowFragment injectOutboxTaskFlowFragment(OutboxTaskFlowFragment instance) {
    // Sets the navigator holder field declared on the shared flow fragment base; it is the holder
    // of the memoized Cicerone.
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideFlowNavigatorHolderProvider.get());
    // Gives the fragment a freshly built map, so child screens can resolve their dependency
    // interface to this component.
    OutboxTaskFlowFragment_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies());
    // Reuses the memoized presenter, so injecting again into the same or a new fragment hands over
    // the existing presenter along with its state.
    OutboxTaskFlowFragment_MembersInjector.injectPresenter(instance, outboxTaskFlowPresenterProvider.get());
    // The current-flow holder is not cached here; it is read from the outer dependencies at each
    // injection and must not be null.
    OutboxTaskFlowFragment_MembersInjector.injectCurrentFlowInfoHolder(instance, Preconditions.checkNotNull(outboxTaskFlowDependencies.currentFlowInfoHolder(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects the two required inputs; setters can be called in any order, but build fails unless
  // both were set.
  private static final class Builder implements OutboxTaskFlowComponent.Builder {
    private OutboxTaskIds taskIds;

    private OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    @Override
    public Builder taskIds(OutboxTaskIds taskIds) {
      // A null argument throws NullPointerException here rather than later at build time.
      this.taskIds = Preconditions.checkNotNull(taskIds);
      return this;
    }

    @Override
    public Builder outboxTaskFlowDependencies(
        OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = Preconditions.checkNotNull(outboxTaskFlowDependencies);
      return this;
    }

    @Override
    public OutboxTaskFlowComponent build() {
      // Throws IllegalStateException naming OutboxTaskIds if taskIds was never set; the next line
      // does the same for the dependencies.
      Preconditions.checkBuilderRequirement(taskIds, OutboxTaskIds.class);
      Preconditions.checkBuilderRequirement(outboxTaskFlowDependencies, OutboxTaskFlowDependencies.class);
      // Each build call creates a new component with its own memoized instances, so two components
      // never share a presenter or repository.
      return new DaggerOutboxTaskFlowComponent(outboxTaskFlowDependencies, taskIds);
    }
  }

  // Forwards the outer router on each get(); the Cicerone provider above memoizes the result
  // indirectly.
  private static class RouterProvider implements Provider<Router> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    RouterProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds only the foreground context provider, so after the first SingleCheck-cached call the
  // dispatcher is not read again through this path.
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    ForegroundDispatcherProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Not wrapped; because the repository is memoized, it is normally read once, when the repository
  // is first created.
  private static class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    IoDispatcherProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the UserDao through the outer dependencies' assigneeDao() method; it is the
  // repository factory's second argument.
  private static class AssigneeDaoProvider implements Provider<UserDao> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    AssigneeDaoProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public UserDao get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.assigneeDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards the outbox task DAO for the repository; a null result from the outer dependencies
  // fails with NullPointerException.
  private static class OutboxTaskDaoProvider implements Provider<OutboxTaskDao> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    OutboxTaskDaoProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public OutboxTaskDao get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.outboxTaskDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards the tasks API used by the outbox task repository.
  private static class TasksApiProvider implements Provider<TasksApi> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    TasksApiProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public TasksApi get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.tasksApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards the outbox tasks changes channel, which is kept separate from the updates channel
  // below.
  private static class OutboxTasksChangesChannelProvider implements Provider<OutboxTasksChangesChannel> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    OutboxTasksChangesChannelProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public OutboxTasksChangesChannel get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.outboxTasksChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same source as outboxTaskChangeChannel(), so the repository and callers of that accessor
  // receive whatever the outer dependencies return for the updates channel.
  private static class OutboxTaskUpdatesChannelProvider implements Provider<OutboxTaskUpdatesChannel> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    OutboxTaskUpdatesChannelProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public OutboxTaskUpdatesChannel get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.outboxTaskUpdatesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards the category DAO; it is used only by the categories repository factory.
  private static class CategoryDaoProvider implements Provider<CategoryDao> {
    private final OutboxTaskFlowDependencies outboxTaskFlowDependencies;

    CategoryDaoProvider(OutboxTaskFlowDependencies outboxTaskFlowDependencies) {
      this.outboxTaskFlowDependencies = outboxTaskFlowDependencies;
    }

    @Override
    public CategoryDao get() {
      return Preconditions.checkNotNull(outboxTaskFlowDependencies.categoryDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
