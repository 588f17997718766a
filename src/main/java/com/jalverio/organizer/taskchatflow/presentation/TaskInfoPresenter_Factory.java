/*
 * Creates TaskInfoPresenter objects for Dagger from four stored providers for the coroutine
 * context, Router, ChatInteractor and DefaultErrorHandler. Each get() call resolves those
 * providers afresh and forwards the values to newInstance, which constructs a new presenter.
 * create wraps the constructor as a static method.
 */
package com.jalverio.organizer.taskchatflow.presentation;

import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import ru.terrakok.cicerone.Router;

public final class TaskInfoPresenter_Factory implements Factory<TaskInfoPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  /**
   * The providers are held, not called, so building this factory triggers no dependency lookups.
   */
  public TaskInfoPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<Router> routerProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public TaskInfoPresenter get() {
    // Resolution follows constructor order, and a provider that throws stops the call before any
    // presenter exists.
    return newInstance(foregroundContextProvider.get(), routerProvider.get(), chatInteractorProvider.get(), defaultErrorHandlerProvider.get());
  }

  public static TaskInfoPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    return new TaskInfoPresenter_Factory(foregroundContextProvider, routerProvider, chatInteractorProvider, defaultErrorHandlerProvider);
  }

  /**
   * Used by get(), and usable on its own when the four dependencies are already available,
   * bypassing the providers.
   */
  public static TaskInfoPresenter newInstance(CoroutineContext foregroundContext, Router router,
      ChatInteractor chatInteractor, DefaultErrorHandler defaultErrorHandler) {
    return new TaskInfoPresenter(foregroundContext, router, chatInteractor, defaultErrorHandler);
  }
}
