/*
 * Produces DocViewPresenter instances for Dagger from four providers: a coroutine context, a
 * Router, a ChatInteractor and a DefaultErrorHandler. get() resolves all four at call time and
 * passes them to newInstance, so each call builds a new presenter. create offers a static way to
 * construct the factory.
 */
package com.jalverio.organizer.taskchatflow.presentation;

import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import ru.terrakok.cicerone.Router;

public final class DocViewPresenter_Factory implements Factory<DocViewPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  /**
   * Only keeps the providers, and nothing is resolved until get() is called.
   */
  public DocViewPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<Router> routerProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public DocViewPresenter get() {
    // Providers are queried in constructor order. If one throws, the later ones are not asked and
    // no presenter is made.
    return newInstance(foregroundContextProvider.get(), routerProvider.get(), chatInteractorProvider.get(), defaultErrorHandlerProvider.get());
  }

  public static DocViewPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    return new DocViewPresenter_Factory(foregroundContextProvider, routerProvider, chatInteractorProvider, defaultErrorHandlerProvider);
  }

  /**
   * Builds the presenter directly from values already in hand, using the same constructor call
   * that get() uses.
   */
  public static DocViewPresenter newInstance(CoroutineContext foregroundContext, Router router,
      ChatInteractor chatInteractor, DefaultErrorHandler defaultErrorHandler) {
    return new DocViewPresenter(foregroundContext, router, chatInteractor, defaultErrorHandler);
  }
}
