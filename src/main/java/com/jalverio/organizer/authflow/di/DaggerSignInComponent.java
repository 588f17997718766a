/*
 * Wires a SignInFragment to its SignInPresenter by building providers over one SignInDependencies
 * object. The Builder takes that object, build() checks it was set and hands it to the private
 * constructor, which creates every provider once in initialize. Each nested provider class reads
 * one value from the dependencies on every get() and rejects null. The coroutine context is cached
 * by SingleCheck and the presenter by DoubleCheck, so every inject call on one component hands out
 * the same presenter.
 */
package com.jalverio.organizer.authflow.di;

import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.authflow.presentation.SignInPresenter;
import com.jalverio.organizer.authflow.presentation.SignInPresenter_Factory;
import com.jalverio.organizer.authflow.ui.SignInFragment;
import com.jalverio.organizer.authflow.ui.SignInFragment_MembersInjector;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerSignInComponent implements SignInComponent {
  /**
   * Reads foregroundDispatcher() from the dependencies anew on each get(); its only use is as the
   * input of provideForegroundContextProvider.
   */
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  /**
   * Wrapped in SingleCheck, so the context is built from the dispatcher on the first get() and the
   * same object is returned after that, without the locking DoubleCheck uses.
   */
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  /**
   * Held as a DoubleCheck provider, so one presenter instance per component is shared by every
   * fragment injected through it.
   */
  private Provider<SignInPresenter> signInPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * dependencies object.
   */
  private DaggerSignInComponent(SignInDependencies signInDependenciesParam) {

    initialize(signInDependenciesParam);

  }

  public static DaggerSignInComponent.Builder builder() {
    return new DaggerSignInComponent.Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a factory below,
   * because the factories keep the provider objects themselves, and a field passed while still
   * null would be stored as null.
   */
  private void initialize(final SignInDependencies signInDependenciesParam) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(signInDependenciesParam);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory .create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(signInDependenciesParam);
    this.authInteractorProvider = new AuthInteractorProvider(signInDependenciesParam);
    this.firebaseTokenSendUseCaseProvider = new FirebaseTokenSendUseCaseProvider(signInDependenciesParam);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(signInDependenciesParam);
    // Nothing is read from the dependencies here; the factory only stores the five providers, in
    // the order its create method takes them, until the presenter is first requested.
    this.signInPresenterProvider = DoubleCheck.provider(SignInPresenter_Factory .create(provideForegroundContextProvider, flowRouterProvider, authInteractorProvider, firebaseTokenSendUseCaseProvider, defaultErrorHandlerProvider));
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    injectSignInFragment(signInFragment);
  }

  /**
   * Returns the instance it was given so calls can chain; inject ignores the result.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    // The first get() builds the presenter, which in turn pulls the context, router, interactor,
    // token use case and error handler through their providers.
    SignInFragment_MembersInjector.injectPresenter(instance, signInPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the one required SignInDependencies; calling signInDependencies twice keeps the last
   * value.
   */
  public static final class Builder {
    private SignInDependencies signInDependencies;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      // Only rejects null; the module object is not kept.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder signInDependencies(SignInDependencies signInDependencies) {
      this.signInDependencies = Preconditions.checkNotNull(signInDependencies);
      return this;
    }

    public SignInComponent build() {
      // Throws IllegalStateException if signInDependencies was never called.
      Preconditions.checkBuilderRequirement(signInDependencies, SignInDependencies.class);
      return new DaggerSignInComponent(signInDependencies);
    }
  }

  /**
   * Each of the five nested providers holds the dependencies object and forwards get() to one of
   * its methods with no caching of its own, leaving caching to the SingleCheck and DoubleCheck
   * wrappers.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final SignInDependencies signInDependencies;

    ForegroundDispatcherProvider(SignInDependencies signInDependencies) {
      this.signInDependencies = signInDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null from the dependencies fails here with a NullPointerException carrying this message,
      // rather than later inside the presenter.
      return Preconditions.checkNotNull(signInDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final SignInDependencies signInDependencies;

    FlowRouterProvider(SignInDependencies signInDependencies) {
      this.signInDependencies = signInDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(signInDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthInteractorProvider implements Provider<AuthInteractor> {
    private final SignInDependencies signInDependencies;

    AuthInteractorProvider(SignInDependencies signInDependencies) {
      this.signInDependencies = signInDependencies;
    }

    @Override
    public AuthInteractor get() {
      return Preconditions.checkNotNull(signInDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FirebaseTokenSendUseCaseProvider implements Provider<FirebaseTokenSendUseCase> {
    private final SignInDependencies signInDependencies;

    FirebaseTokenSendUseCaseProvider(SignInDependencies signInDependencies) {
      this.signInDependencies = signInDependencies;
    }

    @Override
    public FirebaseTokenSendUseCase get() {
      return Preconditions.checkNotNull(signInDependencies.firebaseTokenSendUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final SignInDependencies signInDependencies;

    DefaultErrorHandlerProvider(SignInDependencies signInDependencies) {
      this.signInDependencies = signInDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(signInDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
