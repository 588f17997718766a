/*
 * Assembles the affair flow from an AffairFlowDependencies object and an affair id given to the
 * builder. The component serves three roles at once. It injects AffairFlowFragment with a
 * navigator holder, a router, a presenter and a map of dependencies. It answers its own accessor
 * methods. And it is stored in that map under three dependency interfaces. Navigation comes from
 * one cached Cicerone built on the outer router: the navigator holder and flowRouter() both come
 * from it. Repository, interactor, presenter and the two affair channels are cached per component.
 * The categories repository and interactor are cached with SingleCheck. The remaining accessors
 * pass straight through to the dependencies.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.data.AffairRepositoryImpl;
import com.jalverio.organizer.affairflow.data.AffairRepositoryImpl_Factory;
import com.jalverio.organizer.affairflow.data.AffairUpdatesChannel;
import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel;
import com.jalverio.organizer.affairflow.domain.AffairInteractor;
import com.jalverio.organizer.affairflow.domain.AffairInteractorImpl;
import com.jalverio.organizer.affairflow.domain.AffairInteractorImpl_Factory;
import com.jalverio.organizer.affairflow.domain.AffairRepository;
import com.jalverio.organizer.affairflow.presentation.AffairFlowPresenter;
import com.jalverio.organizer.affairflow.presentation.AffairFlowPresenter_Factory;
import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens;
import com.jalverio.organizer.affairflow.ui.AffairFlowFragment;
import com.jalverio.organizer.affairflow.ui.AffairFlowFragment_MembersInjector;
import com.jalverio.organizer.affairs.data.AffairsChangesChannel;
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase;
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
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.database.dao.AffairDao;
import com.jalverio.organizer.database.dao.CategoryDao;
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;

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
    "rawtypes"
})
public final class DaggerAffairFlowComponent implements AffairFlowComponent {
  private Provider<Router> routerProvider;

  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<NavigatorHolder> provideFlowNavigatorHolderProvider;

  private Provider<AffairFlowPresenter> affairFlowPresenterProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  // Kept unboxed-ready for affairId(); the same value also backs affairIdProvider.
  private final Long affairId;

  private Provider<AffairDao> affairDaoProvider;

  private Provider<AffairsChangesChannel> affairsChangesChannelProvider;

  private Provider<AffairUpdatesChannel> provideAffairUpdatesChannelProvider;

  private Provider<AffairBackgroundChangeChannel> provideAffairBackgroundChangeChannelProvider;

  private Provider<AffairRepositoryImpl> affairRepositoryImplProvider;

  private Provider<AffairRepository> provideAffairRepositoryProvider;

  private Provider<AffairInteractorImpl> affairInteractorImplProvider;

  private Provider<AffairInteractor> provideAffairInteractorProvider;

  private Provider<Long> affairIdProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  private Provider<CategoriesRepositoryImpl> categoriesRepositoryImplProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<CategoriesInteractorImpl> categoriesInteractorImplProvider;

  private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;

  // Kept so pass-through accessors and fragment injection can query the dependencies directly on
  // each call.
  private final AffairFlowDependencies affairFlowDependencies;

  // Both fields are set before initialize, although initialize itself uses only its parameters.
  private DaggerAffairFlowComponent(AffairFlowDependencies affairFlowDeps, Long affairIdParam) {
    this.affairFlowDependencies = affairFlowDeps;
    this.affairId = affairIdParam;
    initialize(affairFlowDeps, affairIdParam);

  }

  public static AffairFlowComponent.Builder builder() {
    return new com.jalverio.organizer.affairflow.di.DaggerAffairFlowComponent.Builder();
  }

  // A new map is built on each call. All three keys map to this component, so a consumer that
  // looks up AffairDependencies, AffairSettingsDependencies or CategoryDialogDependencies gets
  // this object. This requires the component to implement all three interfaces.
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(3).put(AffairDependencies.class, this).put(AffairSettingsDependencies.class, this).put(CategoryDialogDependencies.class, this).build();
  }

  // Each factory captures the provider fields passed in at creation, so providers are assigned in
  // dependency order: Cicerone before holder and router, channels and DAO before repository,
  // repository before interactor, interactor before presenter.
  @SuppressWarnings("unchecked")
  private void initialize(final AffairFlowDependencies affairFlowDeps, final Long affairIdParam) {
    this.routerProvider = new RouterProvider(affairFlowDeps);
    // One Cicerone per component, built lazily from the outer router; every later navigation
    // object below derives from this cached instance.
    this.provideCiceroneProvider = DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    this.provideFlowNavigatorHolderProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowNavigatorHolderFactory.create(provideCiceroneProvider));
    // Wraps the already known id so factories can take it as a Provider; each get returns the same
    // Long.
    this.affairIdProvider = InstanceFactory.create(affairIdParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(affairFlowDeps);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.affairDaoProvider = new AffairDaoProvider(affairFlowDeps);
    this.affairsChangesChannelProvider = new AffairsChangesChannelProvider(affairFlowDeps);
    // Cached so the repository and affairUpdatesChannel() see the same channel object.
    this.provideAffairUpdatesChannelProvider = DoubleCheck.provider(AffairFlowModule_ProvideAffairUpdatesChannelFactory.create());
    // Cached so the repository and the presenter share one background change channel.
    this.provideAffairBackgroundChangeChannelProvider = DoubleCheck.provider(AffairFlowModule_ProvideAffairBackgroundChangeChannelFactory.create());
    this.affairRepositoryImplProvider = AffairRepositoryImpl_Factory.create(affairDaoProvider, affairsChangesChannelProvider, provideAffairUpdatesChannelProvider, provideAffairBackgroundChangeChannelProvider);
    // The raw cast reuses the implementation provider as a Provider of the interface; DoubleCheck
    // makes the repository one instance per component, shared by each interactor built from it.
    this.provideAffairRepositoryProvider = DoubleCheck.provider((Provider) affairRepositoryImplProvider);
    this.affairInteractorImplProvider = AffairInteractorImpl_Factory.create(provideAffairRepositoryProvider);
    this.provideAffairInteractorProvider = DoubleCheck.provider((Provider) affairInteractorImplProvider);
    this.affairFlowPresenterProvider = DoubleCheck.provider(AffairFlowPresenter_Factory.create(affairIdProvider, provideForegroundContextProvider, provideAffairInteractorProvider, provideAffairBackgroundChangeChannelProvider));
    // Built from the same cached Cicerone as the navigator holder, so flowRouter() and the holder
    // injected into the fragment belong together.
    this.provideFlowRouterProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
    this.categoryDaoProvider = new CategoryDaoProvider(affairFlowDeps);
    this.categoriesRepositoryImplProvider = CategoriesRepositoryImpl_Factory.create(categoryDaoProvider);
    // SingleCheck caches after the first get but, unlike DoubleCheck, may build more than one
    // instance under concurrent first calls.
    this.provideCategoriesRepositoryProvider = SingleCheck.provider((Provider) categoriesRepositoryImplProvider);
    this.categoriesInteractorImplProvider = CategoriesInteractorImpl_Factory.create(provideCategoriesRepositoryProvider);
    this.provideCategoriesInteractorProvider = SingleCheck.provider((Provider) categoriesInteractorImplProvider);
  }

  @Override
  public void inject(AffairFlowFragment fragment) {
    injectAffairFlowFragment(fragment);
  }

  // The pass-through accessors call the dependencies on each invocation with no caching and throw
  // NullPointerException if they return null.
  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    return Preconditions.checkNotNull(affairFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(affairFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(affairFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  // Returns the component's cached flow router, not the outer router from the dependencies.
  @Override
  public FlowRouter flowRouter() {
    return provideFlowRouterProvider.get();
  }

  @Override
  public AffairUpdatesChannel affairUpdatesChannel() {
    return provideAffairUpdatesChannelProvider.get();
  }

  // Auto-unboxes the stored Long; build() guarantees it is non-null.
  @Override
  public long affairId() {
    return affairId;
  }

  @Override
  public AffairInteractor affairInteractor() {
    // The same interactor instance the presenter received.
    return provideAffairInteractorProvider.get();
  }

  @Override
  public DeleteReminderUseCase deleteReminderUseCase() {
    return Preconditions.checkNotNull(affairFlowDependencies.deleteReminderUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AffairImageGenerationUseCase affairImageGenerationUseCase() {
    return Preconditions.checkNotNull(affairFlowDependencies.affairImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AffairReminderChangesChannel affairReminderChangesChannel() {
    return Preconditions.checkNotNull(affairFlowDependencies.affairReminderChangesChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AffairFlowReachableScreens affairFlowReachableScreens() {
    return Preconditions.checkNotNull(affairFlowDependencies.affairFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CategoriesInteractor categoriesInteractor() {
    return provideCategoriesInteractorProvider.get();
  }

  // Fills in four members: the navigator holder from the cached Cicerone, a fresh dependencies
  // map, the outer router and the cached presenter. Repeated injection gives the same holder and
  // presenter but a new map each time.
  private AffairFlowFragment injectAffairFlowFragment(AffairFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideFlowNavigatorHolderProvider.get());
    AffairFlowFragment_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies());
    // Reads the outer router straight from the dependencies rather than through routerProvider; it
    // is the router the Cicerone wraps.
    AffairFlowFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(affairFlowDependencies.router(), "Cannot return null from a non-@Nullable component method"));
    AffairFlowFragment_MembersInjector.injectPresenter(instance, affairFlowPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements AffairFlowComponent.Builder {
    private Long affairId;

    private AffairFlowDependencies affairFlowDependencies;

    @Override
    public com.jalverio.organizer.affairflow.di.DaggerAffairFlowComponent.Builder affairId(
        long affairIdParam) {
      // The long parameter is autoboxed, so this check can never fail.
      this.affairId = Preconditions.checkNotNull(affairIdParam);
      return this;
    }

    @Override
    public com.jalverio.organizer.affairflow.di.DaggerAffairFlowComponent.Builder affairFlowDependencies(
        AffairFlowDependencies affairFlowDeps) {
      this.affairFlowDependencies = Preconditions.checkNotNull(affairFlowDeps);
      return this;
    }

    @Override
    public AffairFlowComponent build() {
      // Each missing value throws IllegalStateException naming its class, checked in this order.
      Preconditions.checkBuilderRequirement(affairId, Long.class);
      Preconditions.checkBuilderRequirement(affairFlowDependencies, AffairFlowDependencies.class);
      return new com.jalverio.organizer.affairflow.di.DaggerAffairFlowComponent(affairFlowDependencies, affairId);
    }
  }

  // Each adapter below reads its dependency on every get and caches nothing; where caching
  // applies, it comes from the wrappers in initialize.
  private static class AffairDaoProvider implements Provider<AffairDao> {
    private final AffairFlowDependencies affairFlowDependencies;

    AffairDaoProvider(AffairFlowDependencies affairFlowDependencies) {
      this.affairFlowDependencies = affairFlowDependencies;
    }

    @Override
    public AffairDao get() {
      return Preconditions.checkNotNull(affairFlowDependencies.affairDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AffairsChangesChannelProvider implements Provider<AffairsChangesChannel> {
    private final AffairFlowDependencies affairFlowDependencies;

    AffairsChangesChannelProvider(AffairFlowDependencies affairFlowDependencies) {
      this.affairFlowDependencies = affairFlowDependencies;
    }

    @Override
    public AffairsChangesChannel get() {
      return Preconditions.checkNotNull(affairFlowDependencies.affairsChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CategoryDaoProvider implements Provider<CategoryDao> {
    private final AffairFlowDependencies affairFlowDependencies;

    CategoryDaoProvider(AffairFlowDependencies affairFlowDependencies) {
      this.affairFlowDependencies = affairFlowDependencies;
    }

    @Override
    public CategoryDao get() {
      return Preconditions.checkNotNull(affairFlowDependencies.categoryDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final AffairFlowDependencies affairFlowDependencies;

    ForegroundDispatcherProvider(AffairFlowDependencies affairFlowDependencies) {
      this.affairFlowDependencies = affairFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(affairFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RouterProvider implements Provider<Router> {
    private final AffairFlowDependencies affairFlowDependencies;

    RouterProvider(AffairFlowDependencies affairFlowDependencies) {
      this.affairFlowDependencies = affairFlowDependencies;
    }

    @Override
    public Router get() {
      // Feeds only the Cicerone factory, which is cached, so this normally runs once per
      // component.
      return Preconditions.checkNotNull(affairFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
