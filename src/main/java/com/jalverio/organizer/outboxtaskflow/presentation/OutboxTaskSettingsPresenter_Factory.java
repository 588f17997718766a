/*
 * Builds OutboxTaskSettingsPresenter instances from providers of the task ids, the foreground
 * coroutine context, the flow router, the outbox task interactor, the categories interactor, the
 * image generation use case and the default error handler. The constructor or the static create
 * method stores the providers, and they are resolved only when get() is called, each exactly once
 * per call. The resolved values go through newInstance, which invokes the presenter constructor,
 * so calling newInstance directly with concrete objects gives the same result without any
 * providers.
 */
package com.jalverio.organizer.outboxtaskflow.presentation;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class OutboxTaskSettingsPresenter_Factory implements Factory<OutboxTaskSettingsPresenter> {
  private final Provider<OutboxTaskIds> taskIdsProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<OutboxTaskInteractor> outboxTaskInteractorProvider;

  /**
   * The categories interactor comes from another feature's domain package and, like the outbox
   * interactor beside it, is looked up once per presenter.
   */
  private final Provider<CategoriesInteractor> categoriesInteractorProvider;

  /**
   * Typed by the OutboxTaskImageGenerationUseCase interface, so the presenter depends on whatever
   * implementation the provider is bound to rather than on a concrete class.
   */
  private final Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  public OutboxTaskSettingsPresenter_Factory(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    this.taskIdsProvider = taskIdsProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.outboxTaskInteractorProvider = outboxTaskInteractorProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.outboxTaskImageGenerationUseCaseProvider = outboxTaskImageGenerationUseCaseProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
  }

  @Override
  public OutboxTaskSettingsPresenter get() {
    // Builds a fresh presenter on each call from seven values requested in constructor order. A
    // null provider stored at construction fails here with a NullPointerException.
    return newInstance(taskIdsProvider.get(), foregroundContextProvider.get(), flowRouterProvider.get(), outboxTaskInteractorProvider.get(), categoriesInteractorProvider.get(), outboxTaskImageGenerationUseCaseProvider.get(), defaultErrorHandlerProvider.get());
  }

  public static OutboxTaskSettingsPresenter_Factory create(Provider<OutboxTaskIds> taskIdsProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<OutboxTaskInteractor> outboxTaskInteractorProvider,
      Provider<CategoriesInteractor> categoriesInteractorProvider,
      Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider) {
    return new OutboxTaskSettingsPresenter_Factory(taskIdsProvider, foregroundContextProvider, flowRouterProvider, outboxTaskInteractorProvider, categoriesInteractorProvider, outboxTaskImageGenerationUseCaseProvider, defaultErrorHandlerProvider);
  }

  public static OutboxTaskSettingsPresenter newInstance(OutboxTaskIds taskIds,
      CoroutineContext foregroundContext, FlowRouter flowRouter,
      OutboxTaskInteractor outboxTaskInteractor, CategoriesInteractor categoriesInteractor,
      OutboxTaskImageGenerationUseCase outboxTaskImageGenerationUseCase,
      DefaultErrorHandler defaultErrorHandler) {
    // Mirrors the constructor's parameter order, so changing that constructor requires matching
    // edits here, in get(), in create and in the fields.
    return new OutboxTaskSettingsPresenter(taskIds, foregroundContext, flowRouter, outboxTaskInteractor, categoriesInteractor, outboxTaskImageGenerationUseCase, defaultErrorHandler);
  }
}
