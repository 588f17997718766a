/*
 * Builds SignInPresenter instances from five providers: a foreground coroutine context, a flow
 * router, an auth interactor, a Firebase token send use case and a default error handler. Callers
 * obtain the factory through create. Each get call then pulls one value from every provider and
 * hands the values to newInstance, which runs the presenter constructor. The factory keeps no
 * presenter of its own, so whether instances are shared depends on how the caller wraps it.
 */
package com.jalverio.organizer.authflow.presentation;

import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  /**
   * Supplies the first constructor argument. The provider fields and the arguments in newInstance
   * are positional and must stay in the same order as SignInPresenter's constructor parameters.
   */
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  public SignInPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.firebaseTokenSendUseCaseProvider = firebaseTokenSendUseCaseProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public SignInPresenter get() {
    // Calls every provider afresh on each invocation, left to right, so each call yields a new
    // presenter. If a provider throws, construction stops before the constructor runs.
    return newInstance(foregroundContextProvider.get(), flowRouterProvider.get(), authInteractorProvider.get(), firebaseTokenSendUseCaseProvider.get(), defaultErrorHandlerProvider.get());
  }

  public static SignInPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider, Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    return new SignInPresenter_Factory(foregroundContextProvider, flowRouterProvider, authInteractorProvider, firebaseTokenSendUseCaseProvider, defaultErrorHandlerProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build a presenter directly, with no
   * providers involved.
   */
  public static SignInPresenter newInstance(CoroutineContext foregroundContext,
      FlowRouter flowRouter, AuthInteractor authInteractor,
      FirebaseTokenSendUseCase firebaseTokenSendUseCase, DefaultErrorHandler defaultErrorHandler) {
    return new SignInPresenter(foregroundContext, flowRouter, authInteractor, firebaseTokenSendUseCase, defaultErrorHandler);
  }
}
