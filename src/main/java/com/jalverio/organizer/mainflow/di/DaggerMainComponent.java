/*
 * Builds the dependency-injection graph for the main screen from one MainDependencies object and
 * injects the presenter into MainFragment. Context flows through cached stages into
 * SharedPreferences, a prefs manager, a repository and an interactor, which join the router,
 * reachable screens, auth interactor and foreground context to form the presenter. Every value
 * from the dependencies is re-read on each request, while the stages wrapped in DoubleCheck, and
 * the context held by SingleCheck, are created once per component. A builder supplies the
 * dependencies and must be given them before build().
 */
package com.jalverio.organizer.mainflow.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.mainflow.data.MainPrefsManager;
import com.jalverio.organizer.mainflow.data.MainRepositoryImpl;
import com.jalverio.organizer.mainflow.data.MainRepositoryImpl_Factory;
import com.jalverio.organizer.mainflow.domain.MainInteractor;
import com.jalverio.organizer.mainflow.domain.MainInteractorImpl;
import com.jalverio.organizer.mainflow.domain.MainInteractorImpl_Factory;
import com.jalverio.organizer.mainflow.domain.MainRepository;
import com.jalverio.organizer.mainflow.presentation.MainPresenter;
import com.jalverio.organizer.mainflow.presentation.MainPresenter_Factory;
import com.jalverio.organizer.mainflow.presentation.MainReachableScreens;
import com.jalverio.organizer.mainflow.ui.MainFragment;
import com.jalverio.organizer.mainflow.ui.MainFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dependencies object is not kept as a field; the constructor hands it to the provider
 * adapters, which hold it themselves.
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> provideMainPrefsProvider;

  private Provider<MainPrefsManager> provideMainPrefsManagerProvider;

  private Provider<MainRepositoryImpl> mainRepositoryImplProvider;

  private Provider<MainRepository> provideMainRepositoryProvider;

  private Provider<MainInteractorImpl> mainInteractorImplProvider;

  private Provider<MainInteractor> provideMainInteractorProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<MainReachableScreens> mainReachableScreensProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * All providers are wired here, so inject() can be called right after build().
   */
  private DaggerMainComponent(MainDependencies mainDependenciesParam) {
    initialize(mainDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order: each create() or provider() call uses fields set above it, and
   * a reordering would hand a null provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MainDependencies mainDependenciesParam) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(mainDependenciesParam);
    // Caches the context from the first call; concurrent first calls may build it more than once,
    // though later calls get the stored value.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.contextProvider = new ContextProvider(mainDependenciesParam);
    // Cached with DoubleCheck, so the preferences object is made once per component even though
    // contextProvider itself is unscoped.
    this.provideMainPrefsProvider = DoubleCheck.provider(MainModule_ProvideMainPrefsFactory.create(contextProvider));
    this.provideMainPrefsManagerProvider = DoubleCheck.provider(MainModule_ProvideMainPrefsManagerFactory.create(provideMainPrefsProvider));
    // This factory is unscoped and makes a new repository per get(); the DoubleCheck on the next
    // line is what turns it into one shared instance.
    this.mainRepositoryImplProvider = MainRepositoryImpl_Factory.create(provideMainPrefsManagerProvider);
    // The raw cast lets a Provider<MainRepositoryImpl> serve as Provider<MainRepository>, binding
    // the interface to the implementation; the unchecked warning is suppressed on initialize().
    this.provideMainRepositoryProvider = DoubleCheck.provider((Provider) mainRepositoryImplProvider);
    this.mainInteractorImplProvider = MainInteractorImpl_Factory.create(provideMainRepositoryProvider);
    // Same raw-cast binding as the repository: one MainInteractorImpl is cached and handed out as
    // MainInteractor.
    this.provideMainInteractorProvider = DoubleCheck.provider((Provider) mainInteractorImplProvider);
    this.flowRouterProvider = new FlowRouterProvider(mainDependenciesParam);
    this.mainReachableScreensProvider = new MainReachableScreensProvider(mainDependenciesParam);
    this.authInteractorProvider = new AuthInteractorProvider(mainDependenciesParam);
    // contextProvider feeds both the prefs chain and the presenter directly. Example: the first
    // inject runs this factory once, building prefs, manager, repository and interactor on the way
    // if it needs them; a second inject on the same component reuses that presenter and builds
    // nothing new.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(provideForegroundContextProvider, flowRouterProvider, provideMainInteractorProvider, contextProvider, mainReachableScreensProvider, authInteractorProvider));
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    // Presenter is the only member set; a repeat injection assigns the same cached presenter.
    MainFragment_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Unscoped adapter: calls foregroundDispatcher() on each get() and throws NullPointerException
   * with the given message if it returns null.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final MainDependencies mainDependencies;

    ForegroundDispatcherProvider(MainDependencies mainDependencies) {
      this.mainDependencies = mainDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(mainDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() re-reads context(), but that value is consumed once by the cached prefs stage and
   * is also passed to the presenter factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final MainDependencies mainDependencies;

    ContextProvider(MainDependencies mainDependencies) {
      this.mainDependencies = mainDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(mainDependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the router: no caching and a null result is rejected.
   */
  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final MainDependencies mainDependencies;

    FlowRouterProvider(MainDependencies mainDependencies) {
      this.mainDependencies = mainDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(mainDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern: mainReachableScreens() is called again on every get().
   */
  private static class MainReachableScreensProvider implements Provider<MainReachableScreens> {
    private final MainDependencies mainDependencies;

    MainReachableScreensProvider(MainDependencies mainDependencies) {
      this.mainDependencies = mainDependencies;
    }

    @Override
    public MainReachableScreens get() {
      return Preconditions.checkNotNull(mainDependencies.mainReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the auth interactor, used only by the presenter factory.
   */
  private static class AuthInteractorProvider implements Provider<AuthInteractor> {
    private final MainDependencies mainDependencies;

    AuthInteractorProvider(MainDependencies mainDependencies) {
      this.mainDependencies = mainDependencies;
    }

    @Override
    public AuthInteractor get() {
      return Preconditions.checkNotNull(mainDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MainDependencies mainDependencies;

    private Builder() {
    }

    /**
     * Checks for null and returns the builder without storing the module, so passing it has no
     * effect on the graph.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder mainDependencies(MainDependencies mainDependencies) {
      // A null argument throws at once; a later call overwrites the stored dependencies.
      this.mainDependencies = Preconditions.checkNotNull(mainDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException naming MainDependencies if mainDependencies() was never called;
     * otherwise each call yields a separate component with its own cached instances.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainDependencies, MainDependencies.class);
      return new DaggerMainComponent(mainDependencies);
    }
  }
}
