/*
 * Builds the affairs-flow object graph from one AffairsFlowDependencies object that the caller
 * supplies. Builder.build insists on that object, the constructor stores it, and initialize chains
 * lazy Providers in dependency order. The public accessors then either forward to the dependencies
 * with a null check or pull from those Providers. The FlowRouter, presenter, affairs repository
 * and interactor are cached per component with DoubleCheck, and the search channel, foreground
 * context and categories objects with SingleCheck. inject gives an AffairsFlowFragment its
 * presenter and a map that exposes this component to the affair-list and categories-dialog
 * screens.
 */
package com.jalverio.organizer.affairsflow.di;

import com.jalverio.organizer.affairs.data.AffairsChangesChannel;
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase;
import com.jalverio.organizer.affairsflow.data.AffairsRepositoryImpl;
import com.jalverio.organizer.affairsflow.data.AffairsRepositoryImpl_Factory;
import com.jalverio.organizer.affairsflow.domain.AffairsInteractor;
import com.jalverio.organizer.affairsflow.domain.AffairsInteractorImpl;
import com.jalverio.organizer.affairsflow.domain.AffairsInteractorImpl_Factory;
import com.jalverio.organizer.affairsflow.domain.AffairsRepository;
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowPresenter;
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowPresenter_Factory;
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowReachableScreens;
import com.jalverio.organizer.affairsflow.ui.AffairsFlowFragment;
import com.jalverio.organizer.affairsflow.ui.AffairsFlowFragment_MembersInjector;
import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl;
import com.jalverio.organizer.categoryselection.data.CategoriesRepositoryImpl_Factory;
import com.jalverio.organizer.categoryselection.di.CategoriesDialogDependencies;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractorImpl_Factory;
import com.jalverio.organizer.categoryselection.domain.CategoriesRepository;
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder;
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolderImpl_Factory;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.di.SearchModule;
import com.jalverio.organizer.common.di.SearchModule_ProvideSearchChannelFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;
import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.database.dao.CategoryDao;
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;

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

/**
 * Acts both as the injector for the flow fragment and as the object that child screens look up
 * through the dependencies map. Because each instance holds its own Provider caches, two
 * components share only what the dependencies object itself returns.
 */
public final class DaggerAffairsFlowComponent implements AffairsFlowComponent {
  /**
   * Read directly by the accessor methods that forward without going through a Provider, so those
   * calls ask the dependencies object every time.
   */
  private final AffairsFlowDependencies affairsFlowDependencies;

  private Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Not cached: each get asks the dependencies object again, and only the SingleCheck context
   * built on top of it is reused.
   */
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Router> routerProvider;

  /**
   * Wrapped in DoubleCheck, so one Cicerone exists per component, and the FlowRouter taken from it
   * is the same one that flowRouter() and the presenter see.
   */
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  private Provider<AffairsFlowReachableScreens> affairsFlowReachableScreensProvider;

  private Provider<SearchChannel> provideSearchChannelProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  /**
   * This factory makes a new CategoriesRepositoryImpl on every get; sharing comes only from the
   * SingleCheck wrapper in the next field.
   */
  private Provider<CategoriesRepositoryImpl> categoriesRepositoryImplProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<CategoriesInteractorImpl> categoriesInteractorImplProvider;

  private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;

  private Provider<CategoriesHolder> provideCategoriesHolderProvider;

  /**
   * DoubleCheck-scoped, so repeated inject calls on this component hand every fragment the same
   * presenter instance.
   */
  private Provider<AffairsFlowPresenter> affairsFlowPresenterProvider;

  private Provider<AffairDao> affairDaoProvider;

  private Provider<AffairsChangesChannel> affairsChangesChannelProvider;

  /**
   * Unscoped factory; the DoubleCheck field below is what keeps a single repository per component.
   */
  private Provider<AffairsRepositoryImpl> affairsRepositoryImplProvider;

  private Provider<AffairsRepository> provideAffairsRepositoryProvider;

  private Provider<AffairsInteractorImpl> affairsInteractorImplProvider;

  private Provider<AffairsInteractor> provideAffairsInteractorProvider;

  /**
   * Private so that the only way in is Builder.build, which has already rejected a missing
   * dependencies object.
   */
  private DaggerAffairsFlowComponent(AffairsFlowDependencies affairsFlowDependenciesParam) {
    this.affairsFlowDependencies = affairsFlowDependenciesParam;
    initialize(affairsFlowDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new two-entry map on each call, with both keys pointing at this component. A screen
   * that looks up AffairListDependencies or CategoriesDialogDependencies by class therefore
   * receives this component, with its shared router, channels and interactors.
   */
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(2).put(AffairListDependencies.class, this).put(CategoriesDialogDependencies.class, this).build();
  }

  /**
   * Each Provider is assigned after every Provider it is passed to; for example routerProvider
   * must exist before the Cicerone factory captures it, or the factory would hold null. The
   * wrapper classes in this file only store the dependencies object, so no dependency is fetched
   * until some get is called.
   */
  private void initialize(final AffairsFlowDependencies affairsFlowDependenciesParam) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(affairsFlowDependenciesParam);
    // SingleCheck caches the first context built from the foreground dispatcher; under concurrent
    // first calls the factory may run more than once, but later calls reuse one cached value.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.dispatchersProvider = new DispatchersProviderProvider(affairsFlowDependenciesParam);
    this.routerProvider = new RouterProvider(affairsFlowDependenciesParam);
    this.provideCiceroneProvider = DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    this.provideFlowRouterProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
    this.affairsFlowReachableScreensProvider = new AffairsFlowReachableScreensProvider(affairsFlowDependenciesParam);
    // The search channel factory takes no inputs; caching makes the presenter and searchChannel()
    // share one channel.
    this.provideSearchChannelProvider = SingleCheck.provider(SearchModule_ProvideSearchChannelFactory.create());
    this.categoryDaoProvider = new CategoryDaoProvider(affairsFlowDependenciesParam);
    this.categoriesRepositoryImplProvider = CategoriesRepositoryImpl_Factory.create(categoryDaoProvider);
    // The raw cast lets the implementation Provider stand in for the interface type, which the
    // interactor factory below expects.
    this.provideCategoriesRepositoryProvider = SingleCheck.provider((Provider) categoriesRepositoryImplProvider);
    this.categoriesInteractorImplProvider = CategoriesInteractorImpl_Factory.create(provideCategoriesRepositoryProvider);
    this.provideCategoriesInteractorProvider = SingleCheck.provider((Provider) categoriesInteractorImplProvider);
    // The categories holder has no inputs; SingleCheck makes the instance handed to the presenter
    // the same one categoriesHolder() returns.
    this.provideCategoriesHolderProvider = SingleCheck.provider((Provider) CategoriesHolderImpl_Factory.create());
    // Takes seven Providers, so the presenter receives the cached router, channel, interactor and
    // holder rather than fresh copies.
    this.affairsFlowPresenterProvider = DoubleCheck.provider(AffairsFlowPresenter_Factory.create(provideForegroundContextProvider, dispatchersProvider, provideFlowRouterProvider, affairsFlowReachableScreensProvider, provideSearchChannelProvider, provideCategoriesInteractorProvider, provideCategoriesHolderProvider));
    this.affairDaoProvider = new AffairDaoProvider(affairsFlowDependenciesParam);
    this.affairsChangesChannelProvider = new AffairsChangesChannelProvider(affairsFlowDependenciesParam);
    this.affairsRepositoryImplProvider = AffairsRepositoryImpl_Factory.create(affairDaoProvider, affairsChangesChannelProvider);
    // Because the repository is cached, the channel and DAO Providers it depends on are queried
    // once, on its first construction.
    this.provideAffairsRepositoryProvider = DoubleCheck.provider((Provider) affairsRepositoryImplProvider);
    this.affairsInteractorImplProvider = AffairsInteractorImpl_Factory.create(provideAffairsRepositoryProvider);
    this.provideAffairsInteractorProvider = DoubleCheck.provider((Provider) affairsInteractorImplProvider);
  }

  @Override
  public void inject(AffairsFlowFragment fragment) {
    injectAffairsFlowFragment(fragment);
  }

  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    // Forwards straight to the dependencies object instead of using foregroundDispatcherProvider;
    // a null result throws a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(affairsFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    // Only exposed through this accessor; none of the Providers built in initialize use the io
    // dispatcher.
    return Preconditions.checkNotNull(affairsFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(affairsFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FlowRouter flowRouter() {
    // The first call builds the Cicerone from the parent router; later calls and the presenter get
    // the same FlowRouter.
    return provideFlowRouterProvider.get();
  }

  @Override
  public AffairsInteractor affairsInteractor() {
    // The first call builds the repository and then the interactor; both are cached for the
    // lifetime of this component.
    return provideAffairsInteractorProvider.get();
  }

  @Override
  public DeleteReminderUseCase deleteReminderUseCase() {
    return Preconditions.checkNotNull(affairsFlowDependencies.deleteReminderUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AffairImageGenerationUseCase affairImageGenerationUseCase() {
    return Preconditions.checkNotNull(affairsFlowDependencies.affairImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AffairsChangesChannel affairsChangesChannel() {
    // Forwards directly, separately from affairsChangesChannelProvider, so whether this matches
    // the repository's channel depends on the dependencies object.
    return Preconditions.checkNotNull(affairsFlowDependencies.affairsChangesChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AffairReminderChangesChannel affairReminderChangesChannel() {
    return Preconditions.checkNotNull(affairsFlowDependencies.affairReminderChangesChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchChannel searchChannel() {
    // Returns the channel instance shared with the presenter, so events sent through one reach the
    // other.
    return provideSearchChannelProvider.get();
  }

  @Override
  public CategoriesHolder categoriesHolder() {
    return provideCategoriesHolderProvider.get();
  }

  @Override
  public AffairsFlowReachableScreens affairsFlowReachableScreens() {
    // Forwards on each call rather than using the Provider field, so there is no caching here.
    return Preconditions.checkNotNull(affairsFlowDependencies.affairsFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CategoriesInteractor categoriesInteractor() {
    // Same cached interactor the presenter received, backed by the single categories repository.
    return provideCategoriesInteractorProvider.get();
  }

  /**
   * The dependencies map is new on every injection, while the presenter is cached; the first call
   * here triggers construction of the whole presenter graph.
   */
  private AffairsFlowFragment injectAffairsFlowFragment(AffairsFlowFragment instance) {
    AffairsFlowFragment_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies());
    AffairsFlowFragment_MembersInjector.injectPresenter(instance, affairsFlowPresenterProvider.get());
    return instance;
  }

  /**
   * Only affairsFlowDependencies is required; the module setters exist only for compatibility with
   * callers that pass modules.
   */
  public static final class Builder {
    private AffairsFlowDependencies affairsFlowDependencies;

    private Builder() {
    }

    /**
     * Rejects null and otherwise ignores the module, because the graph reaches CoroutinesModule
     * only through its factory classes.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    @Deprecated
    public Builder flowNavigationModule(FlowNavigationModule flowNavigationModule) {
      Preconditions.checkNotNull(flowNavigationModule);
      return this;
    }

    @Deprecated
    public Builder searchModule(SearchModule searchModule) {
      Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Fails at once with a NullPointerException on null, before build is reached.
     */
    public Builder affairsFlowDependencies(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = Preconditions.checkNotNull(affairsFlowDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if affairsFlowDependencies was never set; every build call
     * yields a new component with its own caches.
     */
    public AffairsFlowComponent build() {
      Preconditions.checkBuilderRequirement(affairsFlowDependencies, AffairsFlowDependencies.class);
      return new DaggerAffairsFlowComponent(affairsFlowDependencies);
    }
  }

  /**
   * Adapts one dependencies method to a Provider and re-reads it on each get; any caching comes
   * from the wrappers applied in initialize.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final AffairsFlowDependencies affairsFlowDependencies;

    ForegroundDispatcherProvider(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = affairsFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(affairsFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DispatchersProviderProvider implements Provider<DispatchersProvider> {
    private final AffairsFlowDependencies affairsFlowDependencies;

    DispatchersProviderProvider(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = affairsFlowDependencies;
    }

    @Override
    public DispatchersProvider get() {
      return Preconditions.checkNotNull(affairsFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent Router that the Cicerone factory consumes once, since the Cicerone above
   * it is DoubleCheck-cached.
   */
  private static class RouterProvider implements Provider<Router> {
    private final AffairsFlowDependencies affairsFlowDependencies;

    RouterProvider(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = affairsFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(affairsFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AffairsFlowReachableScreensProvider implements Provider<AffairsFlowReachableScreens> {
    private final AffairsFlowDependencies affairsFlowDependencies;

    AffairsFlowReachableScreensProvider(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = affairsFlowDependencies;
    }

    @Override
    public AffairsFlowReachableScreens get() {
      return Preconditions.checkNotNull(affairsFlowDependencies.affairsFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the categories repository factory; as that repository is SingleCheck-cached, the DAO is
   * normally fetched once per component.
   */
  private static class CategoryDaoProvider implements Provider<CategoryDao> {
    private final AffairsFlowDependencies affairsFlowDependencies;

    CategoryDaoProvider(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = affairsFlowDependencies;
    }

    @Override
    public CategoryDao get() {
      return Preconditions.checkNotNull(affairsFlowDependencies.categoryDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AffairDaoProvider implements Provider<AffairDao> {
    private final AffairsFlowDependencies affairsFlowDependencies;

    AffairDaoProvider(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = affairsFlowDependencies;
    }

    @Override
    public AffairDao get() {
      return Preconditions.checkNotNull(affairsFlowDependencies.affairDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the repository factory; accessor calls to affairsChangesChannel() bypass this
   * Provider.
   */
  private static class AffairsChangesChannelProvider implements Provider<AffairsChangesChannel> {
    private final AffairsFlowDependencies affairsFlowDependencies;

    AffairsChangesChannelProvider(AffairsFlowDependencies affairsFlowDependencies) {
      this.affairsFlowDependencies = affairsFlowDependencies;
    }

    @Override
    public AffairsChangesChannel get() {
      return Preconditions.checkNotNull(affairsFlowDependencies.affairsChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
