/*
 * Wires the change-password flow from one ChangePasswordFlowDependencies object. Small nested
 * providers read the router, Retrofit, auth storage, validator, error handler and foreground
 * dispatcher from it. initialize chains these into API, repository, interactor and presenter
 * providers. Builder must receive the dependencies before build constructs the component, which
 * runs initialize once. inject then writes the cached presenter into a ChangePasswordFlowFragment,
 * so all injections through one component share the same API, repository, interactor and
 * presenter.
 */
package com.jalverio.organizer.changepasswordflow.di;

import com.jalverio.organizer.auth.data.AuthStorage;
import com.jalverio.organizer.auth.domain.AuthDataValidator;
import com.jalverio.organizer.changepasswordflow.data.ChangePasswordApi;
import com.jalverio.organizer.changepasswordflow.data.ChangePasswordRepositoryImpl;
import com.jalverio.organizer.changepasswordflow.data.ChangePasswordRepositoryImpl_Factory;
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractor;
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractorImpl;
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractorImpl_Factory;
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordRepository;
import com.jalverio.organizer.changepasswordflow.presentation.ChangePasswordPresenter;
import com.jalverio.organizer.changepasswordflow.presentation.ChangePasswordPresenter_Factory;
import com.jalverio.organizer.changepasswordflow.ui.ChangePasswordFlowFragment;
import com.jalverio.organizer.changepasswordflow.ui.ChangePasswordFlowFragment_MembersInjector;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Router;

public final class DaggerChangePasswordFlowComponent implements ChangePasswordFlowComponent {
  private Provider<ChangePasswordApi> provideChangePasswordApiProvider;

  private Provider<AuthStorage> authStorageProvider;

  /**
   * Uncached and used only as the source wrapped by provideChangePasswordRepositoryProvider.
   */
  private Provider<ChangePasswordRepositoryImpl> changePasswordRepositoryImplProvider;

  private Provider<ChangePasswordRepository> provideChangePasswordRepositoryProvider;

  private Provider<AuthDataValidator> authDataValidatorProvider;

  /**
   * Uncached source for provideChangePasswordInteractorProvider; nothing else reads it.
   */
  private Provider<ChangePasswordInteractorImpl> changePasswordInteractorImplProvider;

  private Provider<ChangePasswordInteractor> provideChangePasswordInteractorProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Router> routerProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private Provider<Retrofit> retrofitProvider;

  private DaggerChangePasswordFlowComponent(
      ChangePasswordFlowDependencies changePasswordFlowDependenciesParam) {

    // No getter of the dependencies object runs here; they are called only when a provider's get
    // runs, so a null dependency shows up at injection time, not at build time.
    initialize(changePasswordFlowDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create or DoubleCheck call captures the provider fields passed to
   * it. A field must therefore be assigned before any line that uses it; moving the API line above
   * the Retrofit line would hand a null provider to the factory and fail on the first get.
   */
  private void initialize(final ChangePasswordFlowDependencies changePasswordFlowDependenciesParam) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(changePasswordFlowDependenciesParam);
    // SingleCheck keeps the first context it gets but does not lock, so concurrent first calls may
    // build it more than once.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.routerProvider = new RouterProvider(changePasswordFlowDependenciesParam);
    this.retrofitProvider = new RetrofitProvider(changePasswordFlowDependenciesParam);
    // DoubleCheck builds the API at most once per component, with thread-safe locking, and returns
    // that instance afterwards.
    this.provideChangePasswordApiProvider = DoubleCheck.provider(ChangePasswordFlowModule_ProvideChangePasswordApiFactory.create(retrofitProvider));
    this.authStorageProvider = new AuthStorageProvider(changePasswordFlowDependenciesParam);
    this.changePasswordRepositoryImplProvider = ChangePasswordRepositoryImpl_Factory.create(provideChangePasswordApiProvider, authStorageProvider);
    // The raw Provider cast lets the implementation provider serve the ChangePasswordRepository
    // type. DoubleCheck then keeps one repository, so the API and auth storage are read only once.
    this.provideChangePasswordRepositoryProvider = DoubleCheck.provider((Provider) changePasswordRepositoryImplProvider);
    this.authDataValidatorProvider = new AuthDataValidatorProvider(changePasswordFlowDependenciesParam);
    this.changePasswordInteractorImplProvider = ChangePasswordInteractorImpl_Factory.create(provideChangePasswordRepositoryProvider, authDataValidatorProvider);
    // Same pattern: one interactor per component, built from the cached repository and a validator
    // taken from the dependencies.
    this.provideChangePasswordInteractorProvider = DoubleCheck.provider((Provider) changePasswordInteractorImplProvider);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(changePasswordFlowDependenciesParam);
    // The presenter is cached as well. Every fragment injected through this component, such as one
    // recreated and injected again, receives the same presenter instance.
    this.changePasswordPresenterProvider = DoubleCheck.provider(ChangePasswordPresenter_Factory.create(provideForegroundContextProvider, routerProvider, provideChangePasswordInteractorProvider, defaultErrorHandlerProvider));
  }

  @Override
  public void inject(ChangePasswordFlowFragment changePasswordFlowFragment) {
    injectChangePasswordFlowFragment(changePasswordFlowFragment);
  }

  private ChangePasswordFlowFragment injectChangePasswordFlowFragment(
      ChangePasswordFlowFragment instance) {
    // The first call resolves the whole chain: context, router, interactor (and through it
    // repository, API, Retrofit, auth storage and validator) and error handler.
    ChangePasswordFlowFragment_MembersInjector.injectPresenter(instance, changePasswordPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until changePasswordFlowDependencies is called, which build checks.
     */
    private ChangePasswordFlowDependencies changePasswordFlowDependencies;

    private Builder() {
    }

    /**
     * The module is not used by this component; the argument is only checked for null.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder changePasswordFlowDependencies(
        ChangePasswordFlowDependencies changePasswordFlowDependencies) {
      // Null is rejected at once with NullPointerException; calling again replaces the earlier
      // value.
      this.changePasswordFlowDependencies = Preconditions.checkNotNull(changePasswordFlowDependencies);
      return this;
    }

    public ChangePasswordFlowComponent build() {
      // Throws IllegalStateException if the dependencies were never set. Each build call creates a
      // separate component with its own caches.
      Preconditions.checkBuilderRequirement(changePasswordFlowDependencies, ChangePasswordFlowDependencies.class);
      return new DaggerChangePasswordFlowComponent(changePasswordFlowDependencies);
    }
  }

  /**
   * Adapts one getter of the dependencies object to a Provider. Like the other nested providers
   * below, it calls the getter on every get and throws NullPointerException with this message on a
   * null result.
   */
  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final ChangePasswordFlowDependencies changePasswordFlowDependencies;

    DefaultErrorHandlerProvider(ChangePasswordFlowDependencies changePasswordFlowDependencies) {
      this.changePasswordFlowDependencies = changePasswordFlowDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(changePasswordFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read once in practice, because the interactor it feeds is cached.
   */
  private static class AuthDataValidatorProvider implements Provider<AuthDataValidator> {
    private final ChangePasswordFlowDependencies changePasswordFlowDependencies;

    AuthDataValidatorProvider(ChangePasswordFlowDependencies changePasswordFlowDependencies) {
      this.changePasswordFlowDependencies = changePasswordFlowDependencies;
    }

    @Override
    public AuthDataValidator get() {
      return Preconditions.checkNotNull(changePasswordFlowDependencies.authDataValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consulted when the cached repository is first built.
   */
  private static class AuthStorageProvider implements Provider<AuthStorage> {
    private final ChangePasswordFlowDependencies changePasswordFlowDependencies;

    AuthStorageProvider(ChangePasswordFlowDependencies changePasswordFlowDependencies) {
      this.changePasswordFlowDependencies = changePasswordFlowDependencies;
    }

    @Override
    public AuthStorage get() {
      return Preconditions.checkNotNull(changePasswordFlowDependencies.authStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the cached API provider, so Retrofit is normally read once per component.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final ChangePasswordFlowDependencies changePasswordFlowDependencies;

    RetrofitProvider(ChangePasswordFlowDependencies changePasswordFlowDependencies) {
      this.changePasswordFlowDependencies = changePasswordFlowDependencies;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(changePasswordFlowDependencies.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read once, since the presenter that needs the router is cached.
   */
  private static class RouterProvider implements Provider<Router> {
    private final ChangePasswordFlowDependencies changePasswordFlowDependencies;

    RouterProvider(ChangePasswordFlowDependencies changePasswordFlowDependencies) {
      this.changePasswordFlowDependencies = changePasswordFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(changePasswordFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the foreground context factory; the SingleCheck wrapper usually limits this to one read.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ChangePasswordFlowDependencies changePasswordFlowDependencies;

    ForegroundDispatcherProvider(ChangePasswordFlowDependencies changePasswordFlowDependencies) {
      this.changePasswordFlowDependencies = changePasswordFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(changePasswordFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
