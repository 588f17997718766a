/*
 * Wires the categories flow. It takes a CategoriesFlowDependencies object from the Builder and
 * turns its methods into providers. initialize then chains them into providers for the repository,
 * interactor and presenter. The repository, changes channel, interactor and presenter are each
 * created once per component and then reused, and the foreground coroutine context is cached as
 * well. inject fills a fragment with a dependency map and the shared presenter. The dispatcher
 * methods pass straight through to the dependencies object.
 */
package com.jalverio.organizer.categoriesflow.di;

import com.jalverio.organizer.categoriesflow.data.CategoriesRepositoryImpl;
import com.jalverio.organizer.categoriesflow.data.CategoriesRepositoryImpl_Factory;
import com.jalverio.organizer.categoriesflow.domain.CategoriesChangesChannel;
import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor;
import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractorImpl;
import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractorImpl_Factory;
import com.jalverio.organizer.categoriesflow.domain.CategoriesRepository;
import com.jalverio.organizer.categoriesflow.presentation.CategoriesPresenter;
import com.jalverio.organizer.categoriesflow.presentation.CategoriesPresenter_Factory;
import com.jalverio.organizer.categoriesflow.ui.CategoriesFlowFragment;
import com.jalverio.organizer.categoriesflow.ui.CategoriesFlowFragment_MembersInjector;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.database.dao.CategoryDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.terrakok.cicerone.Router;

public final class DaggerCategoriesFlowComponent implements CategoriesFlowComponent {
  /**
   * This field is kept alongside the providers because foregroundDispatcher, ioDispatcher and
   * dispatchersProvider read it directly on every call.
   */
  private final CategoriesFlowDependencies categoriesFlowDependencies;

  /**
   * The provider fields are not final because initialize assigns them after the constructor has
   * stored the dependencies; each is set exactly once there.
   */
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<Router> routerProvider;

  private Provider<CategoryDao> categoryDaoProvider;

  private Provider<CategoriesRepositoryImpl> categoriesRepositoryImplProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<CategoriesChangesChannel> provideCategoriesChangesChannelProvider;

  private Provider<CategoriesInteractorImpl> categoriesInteractorImplProvider;

  private Provider<CategoriesInteractor> provideCategoriesInteractorProvider;

  private Provider<CategoriesPresenter> categoriesPresenterProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  /**
   * Private, so a component can only come from Builder.build, which has already checked that the
   * dependencies are present.
   */
  private DaggerCategoriesFlowComponent(CategoriesFlowDependencies categoriesFlowDependencies) {
    this.categoriesFlowDependencies = categoriesFlowDependencies;

    initialize(categoriesFlowDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds an immutable one-entry map from EditCategoryDependencies.class to this component, so
   * code that looks up dependencies by that class receives this component. The raw Map cast widens
   * the value type to ComponentDependencies. A new map is made for each injection.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return (Map) Collections.singletonMap(EditCategoryDependencies.class, this);
  }

  /**
   * Order matters here: each provider is created after the providers it wraps, because the
   * factories capture those references when they are built. Moving a line above its inputs would
   * pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CategoriesFlowDependencies categoriesFlowDependencies) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(categoriesFlowDependencies);
    // SingleCheck caches the first context built from the foreground dispatcher, so the dispatcher
    // is normally read from the dependencies only once per component.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.routerProvider = new RouterProvider(categoriesFlowDependencies);
    this.categoryDaoProvider = new CategoryDaoProvider(categoriesFlowDependencies);
    this.categoriesRepositoryImplProvider = CategoriesRepositoryImpl_Factory.create(categoryDaoProvider);
    // DoubleCheck memoizes: the first get() builds a CategoriesRepositoryImpl from the DAO, and
    // every later get() returns that same object. The raw cast lets a provider of the
    // implementation stand in for a provider of the interface.
    this.provideCategoriesRepositoryProvider = DoubleCheck.provider((Provider) categoriesRepositoryImplProvider);
    // Memoized, so the interactor and anything else built here share one channel instance.
    this.provideCategoriesChangesChannelProvider = DoubleCheck.provider(CategoriesFlowModule_ProvideCategoriesChangesChannelFactory.create());
    this.categoriesInteractorImplProvider = CategoriesInteractorImpl_Factory.create(provideCategoriesRepositoryProvider, provideCategoriesChangesChannelProvider);
    this.provideCategoriesInteractorProvider = DoubleCheck.provider((Provider) categoriesInteractorImplProvider);
    // Memoized too, so injecting two fragments from one component gives both the same presenter.
    this.categoriesPresenterProvider = DoubleCheck.provider(CategoriesPresenter_Factory.create(provideForegroundContextProvider, routerProvider, provideCategoriesInteractorProvider));
  }

  @Override
  public void inject(CategoriesFlowFragment categoriesFlowFragment) {
    injectCategoriesFlowFragment(categoriesFlowFragment);
  }

  /**
   * Passes straight through to the dependencies object on each call, with no caching. A null
   * result throws a NullPointerException with the given message.
   */
  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    return Preconditions.checkNotNull(categoriesFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(categoriesFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(categoriesFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Two calls return the same interactor, because its provider is wrapped in DoubleCheck.
   */
  @Override
  public CategoriesInteractor categoriesInteractor() {
    return provideCategoriesInteractorProvider.get();
  }

  /**
   * The dependency map is injected before the presenter. Both writes happen on every call, so
   * re-injecting a fragment gives it a new map but the same presenter.
   */
  private CategoriesFlowFragment injectCategoriesFlowFragment(
      CategoriesFlowFragment categoriesFlowFragment) {
    CategoriesFlowFragment_MembersInjector.injectDependencies(categoriesFlowFragment, getMapOfClassOfAndComponentDependencies());
    CategoriesFlowFragment_MembersInjector.injectPresenter(categoriesFlowFragment, categoriesPresenterProvider.get());
    return categoriesFlowFragment;
  }

  /**
   * Collects the one required dependencies object; build fails if it was never supplied.
   */
  public static final class Builder {
    private CategoriesFlowDependencies categoriesFlowDependencies;

    private Builder() {
    }

    /**
     * Only rejects null. The module is not stored and has no effect on the built component.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder categoriesFlowDependencies(
        CategoriesFlowDependencies categoriesFlowDependencies) {
      this.categoriesFlowDependencies = Preconditions.checkNotNull(categoriesFlowDependencies);
      return this;
    }

    public CategoriesFlowComponent build() {
      // Throws IllegalStateException naming CategoriesFlowDependencies if
      // categoriesFlowDependencies was never set.
      Preconditions.checkBuilderRequirement(categoriesFlowDependencies, CategoriesFlowDependencies.class);
      return new DaggerCategoriesFlowComponent(categoriesFlowDependencies);
    }
  }

  /**
   * Adapts a dependencies method to a Provider. The DAO is requested from the dependencies on
   * every get(), and a null result throws a NullPointerException.
   */
  private static class CategoryDaoProvider implements Provider<CategoryDao> {
    private final CategoriesFlowDependencies categoriesFlowDependencies;

    CategoryDaoProvider(CategoriesFlowDependencies categoriesFlowDependencies) {
      this.categoriesFlowDependencies = categoriesFlowDependencies;
    }

    @Override
    public CategoryDao get() {
      return Preconditions.checkNotNull(categoriesFlowDependencies.categoryDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RouterProvider implements Provider<Router> {
    private final CategoriesFlowDependencies categoriesFlowDependencies;

    RouterProvider(CategoriesFlowDependencies categoriesFlowDependencies) {
      this.categoriesFlowDependencies = categoriesFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(categoriesFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only to build the SingleCheck context provider in initialize, so through this path the
   * dependencies are asked for a foreground dispatcher once per component, apart from concurrent
   * first calls.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final CategoriesFlowDependencies categoriesFlowDependencies;

    ForegroundDispatcherProvider(CategoriesFlowDependencies categoriesFlowDependencies) {
      this.categoriesFlowDependencies = categoriesFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(categoriesFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
