/*
 * Implements AuthFlowComponent by combining navigation objects built for this flow with services
 * read from an AuthFlowDependencies instance supplied through the Builder. The constructor stores
 * the dependencies and wires the providers straight away. A Router from the dependencies feeds one
 * cached Cicerone<FlowRouter>, and one NavigatorHolder and one FlowRouter are derived from that
 * Cicerone. Most accessors forward to the dependencies and reject null results, while flowRouter()
 * and fragment injection use the component's own cached providers. The component also registers
 * itself under both SignInDependencies and SignUpDependencies in a map that is injected into
 * AuthFlowFragment.
 */
package com.jalverio.organizer.authflow.di;

import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.authflow.ui.AuthFlowFragment;
import com.jalverio.organizer.authflow.ui.AuthFlowFragment_MembersInjector;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.FlowNavigationModule;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowNavigatorHolderFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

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
public final class DaggerAuthFlowComponent implements AuthFlowComponent {
  // This is the source of every service not built here. It is held for the component's lifetime
  // and read again on each forwarding call.
  private final AuthFlowDependencies authFlowDependencies;

  // This provider is not wrapped in DoubleCheck, so every get() reads
  // authFlowDependencies.router() again.
  private Provider<Router> routerProvider;

  // DoubleCheck makes this one Cicerone per component. Both the holder and the flow router below
  // read it, so they share the same Cicerone instance.
  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<NavigatorHolder> provideFlowNavigatorHolderProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  // The constructor is private, so instances come only from Builder.build(), which has already
  // checked that the dependencies are set.
  private DaggerAuthFlowComponent(AuthFlowDependencies authFlowDependenciesParam) {
    this.authFlowDependencies = authFlowDependenciesParam;
    initialize(authFlowDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new two-entry map on each call, with both SignInDependencies and SignUpDependencies
  // mapped to this component, so a lookup by either class yields this object.
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(2).put(SignInDependencies.class, this).put(SignUpDependencies.class, this).build();
  }

  // Order matters here: the Cicerone provider must be assigned before the navigator-holder and
  // flow-router factories that capture it are created.
  private void initialize(final AuthFlowDependencies authFlowDependenciesParam) {
    this.routerProvider = new RouterProvider(authFlowDependenciesParam);
    // DoubleCheck caches the first result, so the Router is read from the dependencies only when
    // the Cicerone is first requested.
    this.provideCiceroneProvider = DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    this.provideFlowNavigatorHolderProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowNavigatorHolderFactory.create(provideCiceroneProvider));
    this.provideFlowRouterProvider = DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
  }

  @Override
  public void inject(AuthFlowFragment authFlowFragment) {
    injectAuthFlowFragment(authFlowFragment);
  }

  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    // This call is forwarded to the dependencies every time, and a null from them throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(authFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(authFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(authFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FlowRouter flowRouter() {
    // Unlike the forwarding accessors, this returns the component's own cached FlowRouter, which
    // is the same object on every call.
    return provideFlowRouterProvider.get();
  }

  @Override
  public AuthInteractor authInteractor() {
    return Preconditions.checkNotNull(authFlowDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DefaultErrorHandler defaultErrorHandler() {
    return Preconditions.checkNotNull(authFlowDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FirebaseTokenSendUseCase firebaseTokenSendUseCase() {
    return Preconditions.checkNotNull(authFlowDependencies.firebaseTokenSendUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  // Sets the NavigatorHolder, the Router and the dependency map on the fragment. The holder comes
  // from this component's Cicerone, while the Router is taken fresh from the dependencies.
  private AuthFlowFragment injectAuthFlowFragment(AuthFlowFragment instance) {
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, provideFlowNavigatorHolderProvider.get());
    // This is the Router from the dependencies, not the FlowRouter built from the local Cicerone.
    AuthFlowFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(authFlowDependencies.router(), "Cannot return null from a non-@Nullable component method"));
    AuthFlowFragment_MembersInjector.injectDependencies(instance, getMapOfClassOfAndComponentDependencies());
    return instance;
  }

  // Wraps the dependencies' router() method in a Provider so the Cicerone factory can fetch it
  // lazily.
  private static class RouterProvider implements Provider<Router> {
    private final AuthFlowDependencies authFlowDependencies;

    RouterProvider(AuthFlowDependencies authFlowDependencies) {
      this.authFlowDependencies = authFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(authFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the one required input. build() fails if authFlowDependencies was never set.
  public static final class Builder {
    private AuthFlowDependencies authFlowDependencies;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder flowNavigationModule(FlowNavigationModule flowNavigationModule) {
      Preconditions.checkNotNull(flowNavigationModule);
      return this;
    }

    public Builder authFlowDependencies(AuthFlowDependencies authFlowDependencies) {
      // A null argument is rejected here at once. Calling this method twice keeps the last value.
      this.authFlowDependencies = Preconditions.checkNotNull(authFlowDependencies);
      return this;
    }

    public AuthFlowComponent build() {
      // Throws an IllegalStateException naming AuthFlowDependencies if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(authFlowDependencies, AuthFlowDependencies.class);
      return new DaggerAuthFlowComponent(authFlowDependencies);
    }
  }
}
