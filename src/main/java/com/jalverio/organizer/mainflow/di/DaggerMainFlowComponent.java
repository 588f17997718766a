/*
 * Dagger wiring for the main flow: it builds the presenter, interactors, repositories, router and
 * channels for `MainFlowFragment`, and serves them to child screens. Some objects come straight
 * from the supplied `MainFlowDependencies` and are re-fetched and null-checked on every request.
 * The rest are built by module and class factories, and most are wrapped so that one instance
 * lives per component. `initialize` links every provider once, in dependency order, when the
 * component is constructed. `inject` then pulls the navigator holder, the presenter and a map of
 * dependency interfaces from those providers into the fragment.
 */
package com.jalverio.organizer.mainflow.di;

import android.content.Context;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.auth.domain.AuthChangeChannel;
import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;
import com.jalverio.organizer.backgroundselection.di.BackgroundModule;
import com.jalverio.organizer.backgroundselection.di.BackgroundModule_ProvideBackgroundChangeChannelFactory;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowNavigatorHolderFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.mainflow.data.BackgroundManager;
import com.jalverio.organizer.mainflow.data.BackgroundRepositoryImpl;
import com.jalverio.organizer.mainflow.data.BackgroundRepositoryImpl_Factory;
import com.jalverio.organizer.mainflow.data.LanguageRepositoryImpl;
import com.jalverio.organizer.mainflow.data.LanguageRepositoryImpl_Factory;
import com.jalverio.organizer.mainflow.data.ProfileApi;
import com.jalverio.organizer.mainflow.data.ProfileRepositoryImpl;
import com.jalverio.organizer.mainflow.data.ProfileRepositoryImpl_Factory;
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor;
import com.jalverio.organizer.mainflow.domain.BackgroundInteractorImpl;
import com.jalverio.organizer.mainflow.domain.BackgroundInteractorImpl_Factory;
import com.jalverio.organizer.mainflow.domain.BackgroundRepository;
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel;
import com.jalverio.organizer.mainflow.domain.LanguageInteractor;
import com.jalverio.organizer.mainflow.domain.LanguageInteractorImpl;
import com.jalverio.organizer.mainflow.domain.LanguageInteractorImpl_Factory;
import com.jalverio.organizer.mainflow.domain.LanguageRepository;
import com.jalverio.organizer.mainflow.domain.ProfileInteractor;
import com.jalverio.organizer.mainflow.domain.ProfileInteractorImpl;
import com.jalverio.organizer.mainflow.domain.ProfileInteractorImpl_Factory;
import com.jalverio.organizer.mainflow.domain.ProfileRepository;
import com.jalverio.organizer.mainflow.presentation.MainFlowPresenter;
import com.jalverio.organizer.mainflow.presentation.MainFlowPresenter_Factory;
import com.jalverio.organizer.mainflow.presentation.MainFlowReachableScreens;
import com.jalverio.organizer.mainflow.presentation.MainReachableScreens;
import com.jalverio.organizer.mainflow.presentation.MenuController;
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerReachableScreens;
import com.jalverio.organizer.mainflow.ui.MainFlowFragment;
import com.jalverio.organizer.mainflow.ui.MainFlowFragment_MembersInjector;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase;
import com.yariksoffice.lingver.Lingver;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Unchecked and raw-type warnings come from the `(Provider)` casts in `initialize`, which pass a
 * provider of an implementation class off as a provider of its interface type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class DaggerMainFlowComponent implements MainFlowComponent {
  // Kept so that the pass-through getters can reach the parent dependencies after construction;
  // the nested providers hold their own reference to the same object.
  private final MainFlowDependencies mainFlowDependencies;

  private Provider<NavigatorHolder> provideFlowNavigatorHolderProvider;

  private Provider<Router> routerProvider;

  // Both the navigator holder and the flow router are derived from this one memoized `Cicerone`.
  // The holder set on the fragment and the router given to child screens therefore belong to the
  // same `Cicerone` instance.
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  // Reached both by the presenter factory and by `menuController()`. Because the provider is
  // double-checked, both get the same `MenuController`.
  private Provider<MenuController> provideMenuControllerProvider;

  private Provider<BackgroundRepositoryImpl> backgroundRepositoryImplProvider;

  private Provider<BackgroundManager> backgroundManagerProvider;

  private Provider<BackgroundRepository> provideBackgroundRepositoryProvider;

  // Wrapped with `SingleCheck`, so the value is memoized without locking. The interactor and
  // `backgroundChangeChannel()` see one channel unless two threads race on the first call.
  private Provider<BackgroundChangeChannel> provideBackgroundChangeChannelProvider;

  private Provider<BackgroundInteractorImpl> backgroundInteractorImplProvider;

  private Provider<BackgroundInteractor> provideBackgroundInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider;

  private Provider<ProfileHolder> profileHolderProvider;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<MainFlowPresenter> mainFlowPresenterProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  private Provider<MainReachableScreens> provideMainReachableScreensProvider;

  private Provider<ProfileApi> provideProfileApiProvider;

  private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  private Provider<ProfileInteractorImpl> profileInteractorImplProvider;

  private Provider<ProfileInteractor> provideProfileInteractorProvider;

  private Provider<MainFlowReachableScreens> mainFlowReachableScreensProvider;

  // Wraps the same `mainFlowReachableScreensProvider` as `provideMainReachableScreensProvider`,
  // but in a separate cache. The two getters share an instance only if `mainFlowDependencies`
  // returns the same object on both first calls.
  private Provider<NavigationDrawerReachableScreens> provideNavigationDrawerReachableScreensProvider;

  private Provider<PreferenceLocaleStore> preferenceLocaleStoreProvider;

  private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

  private Provider<LanguageRepository> provideLanguageRepositoryProvider;

  private Provider<LanguageInteractorImpl> languageInteractorImplProvider;

  private Provider<LanguageInteractor> provideLanguageInteractorProvider;

  private Provider<LanguageChangeChannel> provideLanguageChangeChannelProvider;

  private DaggerMainFlowComponent(MainFlowDependencies mainFlowDependenciesParam) {
    // The field is assigned before `initialize` runs, although `initialize` reads only its
    // parameter.
    this.mainFlowDependencies = mainFlowDependenciesParam;
    initialize(mainFlowDependenciesParam);

  }

  // The only way to create the component, since both constructors are private.
  public static Builder builder() {
    return new Builder();
  }

  private static Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      DaggerMainFlowComponent component) {
    // All three keys map to this component itself, so a child screen asking for any of these
    // dependency types receives this component. A new three-entry map is built on each injection.
    return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(3).put(MainDependencies.class, component).put(NavigationDrawerDependencies.class, component).put(LanguageDialogDependencies.class, component).build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainFlowDependencies mainFlowDependenciesParam) {
    // The order of assignments matters: each factory's `create` captures the provider objects
    // passed in at that moment. A provider used before it is assigned would be captured as null.
    // For example, the `Cicerone` on the next line needs `routerProvider` already set.
    this.routerProvider = new RouterProvider(mainFlowDependenciesParam);
    // `DoubleCheck` memoizes with locking, so the first `get()` builds one `Cicerone` from the
    // parent router, and every later call returns that same object.
    this.provideCiceroneProvider = DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    this.provideFlowNavigatorHolderProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowNavigatorHolderFactory.create(provideCiceroneProvider));
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(mainFlowDependenciesParam);
    // `SingleCheck` caches the first context built from the foreground dispatcher, without the
    // locking `DoubleCheck` uses.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.provideMenuControllerProvider = DoubleCheck.provider(MainFlowModule_ProvideMenuControllerFactory.create());
    this.backgroundManagerProvider = new BackgroundManagerProvider(mainFlowDependenciesParam);
    this.backgroundRepositoryImplProvider = BackgroundRepositoryImpl_Factory.create(backgroundManagerProvider);
    // `BackgroundRepositoryImpl_Factory` creates a new repository per `get()`. The double-check
    // wrapper turns it into one repository per component, and the raw cast exposes it as
    // `BackgroundRepository`.
    this.provideBackgroundRepositoryProvider = DoubleCheck.provider((Provider) backgroundRepositoryImplProvider);
    this.provideBackgroundChangeChannelProvider = SingleCheck.provider(BackgroundModule_ProvideBackgroundChangeChannelFactory.create());
    this.backgroundInteractorImplProvider = BackgroundInteractorImpl_Factory.create(provideBackgroundRepositoryProvider, provideBackgroundChangeChannelProvider);
    this.provideBackgroundInteractorProvider = DoubleCheck.provider((Provider) backgroundInteractorImplProvider);
    this.authInteractorProvider = new AuthInteractorProvider(mainFlowDependenciesParam);
    this.firebaseTokenSendUseCaseProvider = new FirebaseTokenSendUseCaseProvider(mainFlowDependenciesParam);
    this.profileHolderProvider = new ProfileHolderProvider(mainFlowDependenciesParam);
    this.contextProvider = new ContextProvider(mainFlowDependenciesParam);
    this.retrofitProvider = new RetrofitProvider(mainFlowDependenciesParam);
    // The presenter is memoized, so injecting several fragments through this component hands them
    // all the same `MainFlowPresenter`. Its nine inputs are resolved only when the presenter is
    // first requested.
    this.mainFlowPresenterProvider = DoubleCheck.provider(MainFlowPresenter_Factory.create(provideForegroundContextProvider, routerProvider, provideMenuControllerProvider, provideBackgroundInteractorProvider, authInteractorProvider, firebaseTokenSendUseCaseProvider, profileHolderProvider, contextProvider, retrofitProvider));
    this.provideFlowRouterProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
    this.mainFlowReachableScreensProvider = new MainFlowReachableScreensProvider(mainFlowDependenciesParam);
    // The raw cast lets the `MainFlowReachableScreens` provider serve as a `MainReachableScreens`
    // provider. This holds only if that class implements the interface, which the cast does not
    // check at this point.
    this.provideMainReachableScreensProvider = DoubleCheck.provider((Provider) mainFlowReachableScreensProvider);
    // The profile API is created from the parent `Retrofit` at most once per component, on the
    // first request.
    this.provideProfileApiProvider = DoubleCheck.provider(MainFlowModule_ProvideProfileApiFactory.create(retrofitProvider));
    // Profile chain: API and profile holder feed the repository, and the repository feeds the
    // interactor. Each unscoped factory is wrapped on the following line so that one instance per
    // component is shared.
    this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideProfileApiProvider, profileHolderProvider);
    this.provideProfileRepositoryProvider = DoubleCheck.provider((Provider) profileRepositoryImplProvider);
    this.profileInteractorImplProvider = ProfileInteractorImpl_Factory.create(provideProfileRepositoryProvider);
    this.provideProfileInteractorProvider = DoubleCheck.provider((Provider) profileInteractorImplProvider);
    this.provideNavigationDrawerReachableScreensProvider = DoubleCheck.provider((Provider) mainFlowReachableScreensProvider);
    this.preferenceLocaleStoreProvider = new PreferenceLocaleStoreProvider(mainFlowDependenciesParam);
    // Language chain: the parent locale store feeds the repository, and the repository feeds the
    // interactor, each memoized by the line after it.
    this.languageRepositoryImplProvider = LanguageRepositoryImpl_Factory.create(preferenceLocaleStoreProvider);
    this.provideLanguageRepositoryProvider = DoubleCheck.provider((Provider) languageRepositoryImplProvider);
    this.languageInteractorImplProvider = LanguageInteractorImpl_Factory.create(provideLanguageRepositoryProvider);
    this.provideLanguageInteractorProvider = DoubleCheck.provider((Provider) languageInteractorImplProvider);
    // The language change channel has no inputs and is memoized with locking, so every caller of
    // `languageChangeChannel()` shares it.
    this.provideLanguageChangeChannelProvider = DoubleCheck.provider(MainFlowModule_ProvideLanguageChangeChannelFactory.create());
  }

  @Override
  public void inject(MainFlowFragment mainFlowFragment) {
    // Delegates to the private helper, whose return value is ignored here.
    injectMainFlowFragment(mainFlowFragment);
  }

  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    // Pass-through with no caching: each call asks `mainFlowDependencies` again. A null result
    // throws `NullPointerException` with the given message.
    return Preconditions.checkNotNull(mainFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(mainFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(mainFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FlowRouter flowRouter() {
    // Returns the memoized router built from the shared `Cicerone`, not the parent router used to
    // create it.
    return provideFlowRouterProvider.get();
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(mainFlowDependencies.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MainReachableScreens mainReachableScreens() {
    // Returns the first instance fetched through this getter's own cache, independent of
    // `navigationDrawerReachableScreens()`.
    return provideMainReachableScreensProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return Preconditions.checkNotNull(mainFlowDependencies.retrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthInteractor authInteractor() {
    return Preconditions.checkNotNull(mainFlowDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileInteractor profileInteractor() {
    // Calling this builds the API, repository and interactor chain on first use, and returns the
    // cached interactor afterwards.
    return provideProfileInteractorProvider.get();
  }

  @Override
  public BackgroundInteractor backgroundInteractor() {
    return provideBackgroundInteractorProvider.get();
  }

  @Override
  public AuthChangeChannel authChangeChannel() {
    return Preconditions.checkNotNull(mainFlowDependencies.authChangeChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BackgroundChangeChannel backgroundChangeChannel() {
    // Shared with the background interactor through the same `SingleCheck` cache.
    return provideBackgroundChangeChannelProvider.get();
  }

  @Override
  public DefaultErrorHandler defaultErrorHandler() {
    return Preconditions.checkNotNull(mainFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MenuController menuController() {
    return provideMenuControllerProvider.get();
  }

  @Override
  public NavigationDrawerReachableScreens navigationDrawerReachableScreens() {
    // Has its own cache over the same parent value as `mainReachableScreens()`.
    return provideNavigationDrawerReachableScreensProvider.get();
  }

  @Override
  public LanguageInteractor languageInteractor() {
    return provideLanguageInteractorProvider.get();
  }

  @Override
  public Lingver lingver() {
    // Fetched from the parent on every call; nothing here caches the `Lingver` instance.
    return Preconditions.checkNotNull(mainFlowDependencies.lingver(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LanguageChangeChannel languageChangeChannel() {
    return provideLanguageChangeChannelProvider.get();
  }

  private MainFlowFragment injectMainFlowFragment(MainFlowFragment instance) {
    // The navigator holder is set through the `FlowFragment` injector, and the presenter and
    // dependency map through the `MainFlowFragment` injector. Each step only assigns a member, so
    // none depends on an earlier one.
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideFlowNavigatorHolderProvider.get());
    MainFlowFragment_MembersInjector.injectPresenter(instance, mainFlowPresenterProvider.get());
    // The fragment receives a fresh map on each injection, but the values are always this
    // component.
    MainFlowFragment_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies(this));
    return instance;
  }

  // Resolves the dispatcher from the parent on each `get()`. Caching happens only in the
  // `SingleCheck` wrapper built on top of it.
  private static final class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final MainFlowDependencies mainFlowDependencies;

    ForegroundDispatcherProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(mainFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the parent router that the local `Cicerone` wraps. It is also passed directly to the
  // presenter, so the presenter holds the parent router and not the flow router.
  private static final class RouterProvider implements Provider<Router> {
    private final MainFlowDependencies mainFlowDependencies;

    RouterProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(mainFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read by the unscoped repository factory on each creation. The repository wrapper means this
  // normally happens once.
  private static final class BackgroundManagerProvider implements Provider<BackgroundManager> {
    private final MainFlowDependencies mainFlowDependencies;

    BackgroundManagerProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public BackgroundManager get() {
      return Preconditions.checkNotNull(mainFlowDependencies.backgroundManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used by the presenter factory. The public `authInteractor()` getter reads the parent directly
  // rather than through this provider.
  private static final class AuthInteractorProvider implements Provider<AuthInteractor> {
    private final MainFlowDependencies mainFlowDependencies;

    AuthInteractorProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public AuthInteractor get() {
      return Preconditions.checkNotNull(mainFlowDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Referenced by its full type name, even though the short name is also imported.
  private static final class FirebaseTokenSendUseCaseProvider implements Provider<com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase> {
    private final MainFlowDependencies mainFlowDependencies;

    FirebaseTokenSendUseCaseProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase get() {
      return Preconditions.checkNotNull(mainFlowDependencies.firebaseTokenSendUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The same parent holder is handed to both the presenter and the profile repository.
  private static final class ProfileHolderProvider implements Provider<ProfileHolder> {
    private final MainFlowDependencies mainFlowDependencies;

    ProfileHolderProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public ProfileHolder get() {
      return Preconditions.checkNotNull(mainFlowDependencies.profileHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds the presenter. The `context()` getter queries the parent separately.
  private static final class ContextProvider implements Provider<Context> {
    private final MainFlowDependencies mainFlowDependencies;

    ContextProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(mainFlowDependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used both by the presenter and by the profile API factory, each of which asks the parent when
  // it is first built.
  private static final class RetrofitProvider implements Provider<Retrofit> {
    private final MainFlowDependencies mainFlowDependencies;

    RetrofitProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(mainFlowDependencies.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Backs two separate double-check caches, one per reachable-screens interface.
  private static final class MainFlowReachableScreensProvider implements Provider<MainFlowReachableScreens> {
    private final MainFlowDependencies mainFlowDependencies;

    MainFlowReachableScreensProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public MainFlowReachableScreens get() {
      return Preconditions.checkNotNull(mainFlowDependencies.mainFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The locale store reaches the language repository only through this provider.
  private static final class PreferenceLocaleStoreProvider implements Provider<PreferenceLocaleStore> {
    private final MainFlowDependencies mainFlowDependencies;

    PreferenceLocaleStoreProvider(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = mainFlowDependencies;
    }

    @Override
    public PreferenceLocaleStore get() {
      return Preconditions.checkNotNull(mainFlowDependencies.preferenceLocaleStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the single required input. Each setter returns the builder so calls can be chained.
  public static final class Builder {
    private MainFlowDependencies mainFlowDependencies;

    private Builder() {
    }

    /**
     * Accepts a module only to null-check it. The argument is then dropped, and the component uses
     * the module's factories without ever storing an instance.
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
    public Builder backgroundModule(BackgroundModule backgroundModule) {
      Preconditions.checkNotNull(backgroundModule);
      return this;
    }

    /**
     * Rejects null immediately. Calling this again replaces the earlier value.
     */
    public Builder mainFlowDependencies(MainFlowDependencies mainFlowDependencies) {
      this.mainFlowDependencies = Preconditions.checkNotNull(mainFlowDependencies);
      return this;
    }

    public MainFlowComponent build() {
      // Throws `IllegalStateException` if `mainFlowDependencies` was never set. Otherwise each
      // call builds a new component with its own caches.
      Preconditions.checkBuilderRequirement(mainFlowDependencies, MainFlowDependencies.class);
      return new DaggerMainFlowComponent(mainFlowDependencies);
    }
  }
}
