/*
 * Wires a NavigationDrawerFragment to one shared NavigationDrawerPresenter for each component
 * instance. The Builder must receive a NavigationDrawerDependencies object before build() will
 * succeed. The constructor then runs initialize, which wraps each dependency accessor in a small
 * Provider that null-checks its result on every get(). Those providers, together with a cached
 * foreground coroutine context built from the dispatcher, feed a DoubleCheck-scoped presenter
 * factory. inject asks that scoped provider for the presenter, so every fragment injected through
 * the same component gets the same presenter, created on the first injection.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.auth.domain.AuthChangeChannel;
import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor;
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel;
import com.jalverio.organizer.mainflow.domain.LanguageInteractor;
import com.jalverio.organizer.mainflow.domain.ProfileInteractor;
import com.jalverio.organizer.mainflow.presentation.MenuController;
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerPresenter;
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerPresenter_Factory;
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerReachableScreens;
import com.jalverio.organizer.mainflow.ui.NavigationDrawerFragment;
import com.jalverio.organizer.mainflow.ui.NavigationDrawerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("unchecked")
public final class DaggerNavigationDrawerComponent implements NavigationDrawerComponent {
  /**
   * Every provider field here is assigned once, in initialize, before the constructor returns; a
   * field holds a way to obtain a value, not the value itself.
   */
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  /**
   * SingleCheck keeps the first context it computes and reuses it on later get() calls; it takes
   * no lock, so concurrent first calls may each compute one.
   */
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  private Provider<LanguageInteractor> languageInteractorProvider;

  private Provider<BackgroundInteractor> backgroundInteractorProvider;

  private Provider<AuthChangeChannel> authChangeChannelProvider;

  private Provider<LanguageChangeChannel> languageChangeChannelProvider;

  private Provider<BackgroundChangeChannel> backgroundChangeChannelProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<MenuController> menuControllerProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<NavigationDrawerReachableScreens> navigationDrawerReachableScreensProvider;

  /**
   * DoubleCheck builds the presenter on the first get() under a lock and returns that same object
   * on every later get() for this component's lifetime.
   */
  private Provider<NavigationDrawerPresenter> navigationDrawerPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing dependencies
   * object, so initialize never receives null.
   */
  private DaggerNavigationDrawerComponent(NavigationDrawerDependencies navigationDrawerDependencies) {
    initialize(navigationDrawerDependencies);
  }

  /**
   * Callers chain navigationDrawerDependencies(...) and then build(); skipping the dependencies
   * call makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the dispatcher provider must exist before the context factory wraps it.
   * All twelve providers must be assigned before NavigationDrawerPresenter_Factory.create captures
   * them, or the factory would hold null providers. The provider classes in this file call their
   * dependency accessors only from get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NavigationDrawerDependencies navigationDrawerDependencies) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(navigationDrawerDependencies);
    this.provideForegroundContextProvider =
        SingleCheck.provider(
            CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.authInteractorProvider = new AuthInteractorProvider(navigationDrawerDependencies);
    this.profileInteractorProvider = new ProfileInteractorProvider(navigationDrawerDependencies);
    this.languageInteractorProvider = new LanguageInteractorProvider(navigationDrawerDependencies);
    this.backgroundInteractorProvider =
        new BackgroundInteractorProvider(navigationDrawerDependencies);
    this.authChangeChannelProvider = new AuthChangeChannelProvider(navigationDrawerDependencies);
    this.languageChangeChannelProvider =
        new LanguageChangeChannelProvider(navigationDrawerDependencies);
    this.backgroundChangeChannelProvider =
        new BackgroundChangeChannelProvider(navigationDrawerDependencies);
    this.defaultErrorHandlerProvider =
        new DefaultErrorHandlerProvider(navigationDrawerDependencies);
    this.menuControllerProvider = new MenuControllerProvider(navigationDrawerDependencies);
    this.flowRouterProvider = new FlowRouterProvider(navigationDrawerDependencies);
    this.navigationDrawerReachableScreensProvider =
        new NavigationDrawerReachableScreensProvider(navigationDrawerDependencies);
    // The argument order must match the parameter order of
    // NavigationDrawerPresenter_Factory.create. Because several of these providers return
    // different types, a mismatch would not type-check, but reordering within the same type would
    // go unnoticed.
    this.navigationDrawerPresenterProvider =
        DoubleCheck.provider(
            NavigationDrawerPresenter_Factory.create(
                provideForegroundContextProvider,
                authInteractorProvider,
                profileInteractorProvider,
                languageInteractorProvider,
                backgroundInteractorProvider,
                authChangeChannelProvider,
                languageChangeChannelProvider,
                backgroundChangeChannelProvider,
                defaultErrorHandlerProvider,
                menuControllerProvider,
                flowRouterProvider,
                navigationDrawerReachableScreensProvider));
  }

  @Override
  public void inject(NavigationDrawerFragment fragment) {
    // The injected fragment is returned by the helper, but that return value is not needed here,
    // so it is dropped.
    injectNavigationDrawerFragment(fragment);
  }

  private NavigationDrawerFragment injectNavigationDrawerFragment(NavigationDrawerFragment instance) {
    // On the first injection this get() builds the presenter, pulling each of its twelve
    // dependencies through the providers. A null from any dependency accessor surfaces here as a
    // NullPointerException.
    NavigationDrawerFragment_MembersInjector.injectPresenter(instance, navigationDrawerPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until navigationDrawerDependencies(...) is called; build() checks it before
     * constructing the component.
     */
    private NavigationDrawerDependencies navigationDrawerDependencies;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      // The module is null-checked and then discarded; the foreground context is built through the
      // static factory create call in initialize instead.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder navigationDrawerDependencies(
        NavigationDrawerDependencies navigationDrawerDependencies) {
      // A null argument throws at once rather than at build(). Calling this again replaces the
      // earlier value.
      this.navigationDrawerDependencies = Preconditions.checkNotNull(navigationDrawerDependencies);
      return this;
    }

    public NavigationDrawerComponent build() {
      // Throws IllegalStateException naming NavigationDrawerDependencies if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(navigationDrawerDependencies, NavigationDrawerDependencies.class);
      return new DaggerNavigationDrawerComponent(navigationDrawerDependencies);
    }
  }

  /**
   * Each nested provider class adapts one accessor of NavigationDrawerDependencies to a Provider.
   * It calls the accessor anew on every get() and caches nothing, so any reuse depends on the
   * dependencies object or on an outer SingleCheck or DoubleCheck wrapper.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    ForegroundDispatcherProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null from the accessor becomes a NullPointerException carrying this message, instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(navigationDrawerDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthInteractorProvider implements Provider<AuthInteractor> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    AuthInteractorProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public AuthInteractor get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileInteractorProvider implements Provider<ProfileInteractor> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    ProfileInteractorProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public ProfileInteractor get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.profileInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LanguageInteractorProvider implements Provider<LanguageInteractor> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    LanguageInteractorProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public LanguageInteractor get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.languageInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BackgroundInteractorProvider implements Provider<BackgroundInteractor> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    BackgroundInteractorProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public BackgroundInteractor get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.backgroundInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthChangeChannelProvider implements Provider<AuthChangeChannel> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    AuthChangeChannelProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public AuthChangeChannel get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.authChangeChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LanguageChangeChannelProvider implements Provider<LanguageChangeChannel> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    LanguageChangeChannelProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public LanguageChangeChannel get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.languageChangeChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BackgroundChangeChannelProvider implements Provider<BackgroundChangeChannel> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    BackgroundChangeChannelProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public BackgroundChangeChannel get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.backgroundChangeChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    DefaultErrorHandlerProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MenuControllerProvider implements Provider<MenuController> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    MenuControllerProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public MenuController get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.menuController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    FlowRouterProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as the providers above: a fresh accessor call and null check on each
   * get().
   */
  private static class NavigationDrawerReachableScreensProvider implements Provider<NavigationDrawerReachableScreens> {
    private final NavigationDrawerDependencies navigationDrawerDependencies;

    NavigationDrawerReachableScreensProvider(NavigationDrawerDependencies navigationDrawerDependencies) {
      this.navigationDrawerDependencies = navigationDrawerDependencies;
    }

    @Override
    public NavigationDrawerReachableScreens get() {
      return Preconditions.checkNotNull(navigationDrawerDependencies.navigationDrawerReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
