/*
 * Creates InboxTaskRepositoryImpl objects from five providers: an IO coroutine dispatcher, the
 * inbox task DAO, the tasks API and two inbox task channels. get() resolves every provider and
 * passes the values to newInstance, so each call yields a new repository. Nothing is cached here;
 * DaggerInboxTaskFlowComponent wraps this factory in DoubleCheck so that one repository is shared
 * per component.
 */
package com.jalverio.organizer.inboxtaskflow.data;

import com.jalverio.organizer.database.dao.InboxTaskDao;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InboxTaskRepositoryImpl_Factory implements Factory<InboxTaskRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<InboxTaskDao> inboxTaskDaoProvider;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider;

  private final Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider;

  public InboxTaskRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<InboxTaskDao> inboxTaskDaoProvider, Provider<TasksApi> tasksApiProvider,
      Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.inboxTaskDaoProvider = inboxTaskDaoProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.inboxTasksChangesChannelProvider = inboxTasksChangesChannelProvider;
    this.inboxTaskUpdatesChannelProvider = inboxTaskUpdatesChannelProvider;
  }

  @Override
  public InboxTaskRepositoryImpl get() {
    // All five providers are read again on every call, and the arguments go in the order the
    // repository constructor declares them, so swapping two providers of the same type here would
    // go unnoticed.
    return newInstance(ioDispatcherProvider.get(), inboxTaskDaoProvider.get(), tasksApiProvider.get(), inboxTasksChangesChannelProvider.get(), inboxTaskUpdatesChannelProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static InboxTaskRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<InboxTaskDao> inboxTaskDaoProvider, Provider<TasksApi> tasksApiProvider,
      Provider<InboxTasksChangesChannel> inboxTasksChangesChannelProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider) {
    return new InboxTaskRepositoryImpl_Factory(ioDispatcherProvider, inboxTaskDaoProvider, tasksApiProvider, inboxTasksChangesChannelProvider, inboxTaskUpdatesChannelProvider);
  }

  /**
   * Takes already resolved values, so code that holds the instances can build a repository without
   * wrapping them in providers.
   */
  public static InboxTaskRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      InboxTaskDao inboxTaskDao, TasksApi tasksApi,
      InboxTasksChangesChannel inboxTasksChangesChannel,
      InboxTaskUpdatesChannel inboxTaskUpdatesChannel) {
    return new InboxTaskRepositoryImpl(ioDispatcher, inboxTaskDao, tasksApi, inboxTasksChangesChannel, inboxTaskUpdatesChannel);
  }
}
