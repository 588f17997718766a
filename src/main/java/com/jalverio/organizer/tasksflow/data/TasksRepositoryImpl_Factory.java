/*
 * Builds TasksRepositoryImpl instances for Dagger from six providers: an IO coroutine dispatcher,
 * the tasks API, three DAOs and an outbox changes channel. create wraps the providers in a
 * factory. get takes one value from each provider and passes them to newInstance, which calls the
 * repository constructor directly. The factory caches nothing itself, so whether one repository is
 * shared depends on how the dependency graph wraps this factory.
 */
package com.jalverio.organizer.tasksflow.data;

import com.jalverio.organizer.database.dao.InboxTaskDao;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.database.dao.UserDao;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TasksRepositoryImpl_Factory implements Factory<TasksRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<InboxTaskDao> inboxTaskDaoProvider;

  private final Provider<OutboxTaskDao> outboxTaskDaoProvider;

  private final Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  public TasksRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<TasksApi> tasksApiProvider, Provider<UserDao> userDaoProvider,
      Provider<InboxTaskDao> inboxTaskDaoProvider, Provider<OutboxTaskDao> outboxTaskDaoProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.inboxTaskDaoProvider = inboxTaskDaoProvider;
    this.outboxTaskDaoProvider = outboxTaskDaoProvider;
    this.outboxTasksChangesChannelProvider = outboxTasksChangesChannelProvider;
  }

  @Override
  public TasksRepositoryImpl get() {
    // Every call pulls a fresh value from each provider and constructs a new repository, unless
    // the caller wraps this factory in a caching provider. The arguments follow the constructor's
    // parameter order.
    return newInstance(ioDispatcherProvider.get(), tasksApiProvider.get(), userDaoProvider.get(), inboxTaskDaoProvider.get(), outboxTaskDaoProvider.get(), outboxTasksChangesChannelProvider.get());
  }

  public static TasksRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<TasksApi> tasksApiProvider,
      Provider<UserDao> userDaoProvider, Provider<InboxTaskDao> inboxTaskDaoProvider,
      Provider<OutboxTaskDao> outboxTaskDaoProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider) {
    return new TasksRepositoryImpl_Factory(ioDispatcherProvider, tasksApiProvider, userDaoProvider, inboxTaskDaoProvider, outboxTaskDaoProvider, outboxTasksChangesChannelProvider);
  }

  /**
   * Static path that skips providers, so callers can pass ready instances directly. It ends in the
   * same constructor that get uses.
   */
  public static TasksRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher, TasksApi tasksApi,
      UserDao userDao, InboxTaskDao inboxTaskDao, OutboxTaskDao outboxTaskDao,
      OutboxTasksChangesChannel outboxTasksChangesChannel) {
    return new TasksRepositoryImpl(ioDispatcher, tasksApi, userDao, inboxTaskDao, outboxTaskDao, outboxTasksChangesChannel);
  }
}
