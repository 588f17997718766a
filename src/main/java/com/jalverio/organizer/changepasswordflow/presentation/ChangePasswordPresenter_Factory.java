/*
 * Supplies ChangePasswordPresenter instances from four providers: a CoroutineContext, a navigation
 * Router, a ChangePasswordInteractor and a DefaultErrorHandler. create wires the providers into a
 * factory, get resolves all four, and newInstance calls the presenter constructor. Nothing is
 * cached here, so every get() yields a fresh presenter.
 */
package com.jalverio.organizer.changepasswordflow.presentation;

import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractor;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import ru.terrakok.cicerone.Router;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * Foreground context handed to the presenter; CoroutinesModule_ProvideForegroundContextFactory
   * in this document is one factory that produces a value of this type.
   */
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChangePasswordInteractor> changePasswordInteractorProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  public ChangePasswordPresenter_Factory(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<Router> routerProvider,
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.changePasswordInteractorProvider = changePasswordInteractorProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Arguments follow the constructor's order of context, router, interactor and error handler,
    // so a change to the constructor signature means changing this call and newInstance together.
    return newInstance(
        foregroundContextProvider.get(),
        routerProvider.get(),
        changePasswordInteractorProvider.get(),
        defaultErrorHandlerProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<Router> routerProvider,
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    return new ChangePasswordPresenter_Factory(
        foregroundContextProvider,
        routerProvider,
        changePasswordInteractorProvider,
        defaultErrorHandlerProvider);
  }

  /**
   * Lets callers that already hold the four values build the presenter directly; it is the only
   * place in this factory that calls the constructor.
   */
  public static ChangePasswordPresenter newInstance(
      CoroutineContext foregroundContext,
      Router router,
      ChangePasswordInteractor changePasswordInteractor,
      DefaultErrorHandler defaultErrorHandler) {
    return new ChangePasswordPresenter(
        foregroundContext, router, changePasswordInteractor, defaultErrorHandler);
  }
}
