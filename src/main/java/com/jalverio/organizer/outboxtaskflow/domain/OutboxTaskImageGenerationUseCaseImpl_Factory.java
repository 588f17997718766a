/*
 * Builds OutboxTaskImageGenerationUseCaseImpl instances from five providers: a coroutine
 * dispatcher, a profile holder, the outbox task DAO, the tasks API and the list image generator.
 * The constructor and create only store the providers, so nothing is resolved until get() runs.
 * get() then asks each provider for a value and hands the values, in constructor order, to
 * newInstance, which calls the use case constructor. newInstance can also be called directly with
 * ready-made dependencies when no providers are involved.
 */
package com.jalverio.organizer.outboxtaskflow.domain;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.listimage.data.ListImageGenerator;
import com.jalverio.organizer.tasks.data.TasksApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OutboxTaskImageGenerationUseCaseImpl_Factory implements Factory<OutboxTaskImageGenerationUseCaseImpl> {
  /**
   * Held as a provider rather than as a dispatcher, so the dispatcher is looked up on every get()
   * call instead of when the factory is built.
   */
  private final Provider<CoroutineDispatcher> computationDispatcherProvider;

  private final Provider<ProfileHolder> profileHolderProvider;

  private final Provider<OutboxTaskDao> outboxTaskDaoProvider;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<ListImageGenerator> listImageGeneratorProvider;

  public OutboxTaskImageGenerationUseCaseImpl_Factory(
      Provider<CoroutineDispatcher> computationDispatcherProvider,
      Provider<ProfileHolder> profileHolderProvider, Provider<OutboxTaskDao> outboxTaskDaoProvider,
      Provider<TasksApi> tasksApiProvider,
      Provider<ListImageGenerator> listImageGeneratorProvider) {
    this.computationDispatcherProvider = computationDispatcherProvider;
    this.profileHolderProvider = profileHolderProvider;
    this.outboxTaskDaoProvider = outboxTaskDaoProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.listImageGeneratorProvider = listImageGeneratorProvider;
  }

  @Override
  public OutboxTaskImageGenerationUseCaseImpl get() {
    // Each call queries all five providers again and constructs a new use case, so whether
    // dependencies are shared across calls is decided by the providers alone.
    return newInstance(computationDispatcherProvider.get(), profileHolderProvider.get(), outboxTaskDaoProvider.get(), tasksApiProvider.get(), listImageGeneratorProvider.get());
  }

  public static OutboxTaskImageGenerationUseCaseImpl_Factory create(
      Provider<CoroutineDispatcher> computationDispatcherProvider,
      Provider<ProfileHolder> profileHolderProvider, Provider<OutboxTaskDao> outboxTaskDaoProvider,
      Provider<TasksApi> tasksApiProvider,
      Provider<ListImageGenerator> listImageGeneratorProvider) {
    return new OutboxTaskImageGenerationUseCaseImpl_Factory(computationDispatcherProvider, profileHolderProvider, outboxTaskDaoProvider, tasksApiProvider, listImageGeneratorProvider);
  }

  public static OutboxTaskImageGenerationUseCaseImpl newInstance(
      CoroutineDispatcher computationDispatcher, ProfileHolder profileHolder,
      OutboxTaskDao outboxTaskDao, TasksApi tasksApi, ListImageGenerator listImageGenerator) {
    return new OutboxTaskImageGenerationUseCaseImpl(computationDispatcher, profileHolder, outboxTaskDao, tasksApi, listImageGenerator);
  }
}
