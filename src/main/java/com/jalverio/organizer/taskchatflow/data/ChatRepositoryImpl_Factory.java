/*
 * Builds ChatRepositoryImpl objects from providers of a ChatApi, a TasksApi, a CoroutineDispatcher
 * and an OutboxTaskDao. get() pulls one value from each provider in that order and passes them to
 * newInstance. Every call therefore constructs a new repository, and nothing is cached here.
 * create wraps the four providers in a factory, and newInstance builds a repository directly from
 * values already at hand.
 */
package com.jalverio.organizer.taskchatflow.data;

import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.tasks.data.TasksApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<TasksApi> tasksApiProvider;

  /**
   * Whichever dispatcher this provider returns is handed to the repository unchanged; this factory
   * runs no work on it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OutboxTaskDao> outboxTaskDaoProvider;

  public ChatRepositoryImpl_Factory(Provider<ChatApi> chatApiProvider,
      Provider<TasksApi> tasksApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OutboxTaskDao> outboxTaskDaoProvider) {
    this.chatApiProvider = chatApiProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.outboxTaskDaoProvider = outboxTaskDaoProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Each provider is queried exactly once per call, so the repository sees the values the
    // providers return at that moment.
    return newInstance(chatApiProvider.get(), tasksApiProvider.get(), ioDispatcherProvider.get(), outboxTaskDaoProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider<ChatApi> chatApiProvider,
      Provider<TasksApi> tasksApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OutboxTaskDao> outboxTaskDaoProvider) {
    return new ChatRepositoryImpl_Factory(chatApiProvider, tasksApiProvider, ioDispatcherProvider, outboxTaskDaoProvider);
  }

  public static ChatRepositoryImpl newInstance(ChatApi chatApi, TasksApi tasksApi,
      CoroutineDispatcher ioDispatcher, OutboxTaskDao outboxTaskDao) {
    return new ChatRepositoryImpl(chatApi, tasksApi, ioDispatcher, outboxTaskDao);
  }
}
