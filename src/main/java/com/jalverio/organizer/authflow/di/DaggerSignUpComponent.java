/*
 * Wires a SignUpFragment to its SignUpPresenter by building providers over one SignUpDependencies
 * object. The Builder takes that object, build() checks it was set and hands it to the private
 * constructor, which creates every provider once in initialize. Each nested provider class reads
 * one value from the dependencies on every get() and rejects null. The coroutine context is cached
 * by SingleCheck and the presenter by DoubleCheck, so every inject call on one component hands out
 * the same presenter.
 */
package com.jalverio.organizer.authflow.di;

import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.authflow.presentation.SignUpPresenter;
import com.jalverio.organizer.authflow.presentation.SignUpPresenter_Factory;
import com.jalverio.organizer.authflow.ui.SignUpFragment;
import com.jalverio.organizer.authflow.ui.SignUpFragment_MembersInjector;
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

public final class DaggerSignUpComponent implements SignUpComponent {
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
  private Provider<SignUpPresenter> signUpPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * dependencies object.
   */
  private DaggerSignUpComponent(SignUpDependencies signUpDependenciesParam) {

    initialize(signUpDependenciesParam);

  }

  public static DaggerSignUpComponent.Builder builder() {
    return new DaggerSignUpComponent.Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a factory below,
   * because the factories keep the provider objects themselves, and a field passed while still
   * null would be stored as null.
   */
  private void initialize(final SignUpDependencies signUpDependenciesParam) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(signUpDependenciesParam);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory .create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(signUpDependenciesParam);
    this.authInteractorProvider = new AuthInteractorProvider(signUpDependenciesParam);
    this.firebaseTokenSendUseCaseProvider = new FirebaseTokenSendUseCaseProvider(signUpDependenciesParam);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(signUpDependenciesParam);
    // Nothing is read from the dependencies here; the factory only stores the five providers, in
    // the order its create method takes them, until the presenter is first requested.
    this.signUpPresenterProvider = DoubleCheck.provider(SignUpPresenter_Factory .create(provideForegroundContextProvider, flowRouterProvider, authInteractorProvider, firebaseTokenSendUseCaseProvider, defaultErrorHandlerProvider));
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  /**
   * Returns the instance it was given so calls can chain; inject ignores the result.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    // The first get() builds the presenter, which in turn pulls the context, router, interactor,
    // token use case and error handler through their providers.
    SignUpFragment_MembersInjector.injectPresenter(instance, signUpPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the one required SignUpDependencies; calling signUpDependencies twice keeps the last
   * value.
   */
  public static final class Builder {
    private SignUpDependencies signUpDependencies;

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

    public Builder signUpDependencies(SignUpDependencies signUpDependencies) {
      this.signUpDependencies = Preconditions.checkNotNull(signUpDependencies);
      return this;
    }

    public SignUpComponent build() {
      // Throws IllegalStateException if signUpDependencies was never called.
      Preconditions.checkBuilderRequirement(signUpDependencies, SignUpDependencies.class);
      return new DaggerSignUpComponent(signUpDependencies);
    }
  }

  /**
   * Each of the five nested providers holds the dependencies object and forwards get() to one of
   * its methods with no caching of its own, leaving caching to the SingleCheck and DoubleCheck
   * wrappers.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final SignUpDependencies signUpDependencies;

    ForegroundDispatcherProvider(SignUpDependencies signUpDependencies) {
      this.signUpDependencies = signUpDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null from the dependencies fails here with a NullPointerException carrying this message,
      // rather than later inside the presenter.
      return Preconditions.checkNotNull(signUpDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final SignUpDependencies signUpDependencies;

    FlowRouterProvider(SignUpDependencies signUpDependencies) {
      this.signUpDependencies = signUpDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(signUpDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthInteractorProvider implements Provider<AuthInteractor> {
    private final SignUpDependencies signUpDependencies;

    AuthInteractorProvider(SignUpDependencies signUpDependencies) {
      this.signUpDependencies = signUpDependencies;
    }

    @Override
    public AuthInteractor get() {
      return Preconditions.checkNotNull(signUpDependencies.authInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FirebaseTokenSendUseCaseProvider implements Provider<FirebaseTokenSendUseCase> {
    private final SignUpDependencies signUpDependencies;

    FirebaseTokenSendUseCaseProvider(SignUpDependencies signUpDependencies) {
      this.signUpDependencies = signUpDependencies;
    }

    @Override
    public FirebaseTokenSendUseCase get() {
      return Preconditions.checkNotNull(signUpDependencies.firebaseTokenSendUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final SignUpDependencies signUpDependencies;

    DefaultErrorHandlerProvider(SignUpDependencies signUpDependencies) {
      this.signUpDependencies = signUpDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(signUpDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
