/*
 * Builds OutboxTaskRepositoryImpl objects from seven providers: an IO coroutine dispatcher, a
 * UserDao, an OutboxTaskDao, the TasksApi, two outbox task channels and a background change
 * channel. Each get() call pulls one value from every provider and passes them to a new
 * repository. Any sharing of instances therefore depends on the providers themselves, not on this
 * factory. create only wraps the providers; newInstance skips them and takes ready values for
 * callers that already hold the dependencies.
 */
package com.jalverio.organizer.outboxtaskflow.data;

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;
import com.jalverio.organizer.database.dao.OutboxTaskDao;
import com.jalverio.organizer.database.dao.UserDao;
import com.jalverio.organizer.tasks.data.TasksApi;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OutboxTaskRepositoryImpl_Factory implements Factory<OutboxTaskRepositoryImpl> {
  /**
   * Providers are stored unresolved; none is called until get() runs, so constructing the factory
   * fetches nothing.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Yields a UserDao, passed as the repository's second constructor argument under the name
   * assigneeDao.
   */
  private final Provider<UserDao> assigneeDaoProvider;

  private final Provider<OutboxTaskDao> outboxTaskDaoProvider;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider;

  private final Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider;

  private final Provider<BackgroundChangeChannel> backgroundChangeChannelProvider;

  public OutboxTaskRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserDao> assigneeDaoProvider, Provider<OutboxTaskDao> outboxTaskDaoProvider,
      Provider<TasksApi> tasksApiProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.assigneeDaoProvider = assigneeDaoProvider;
    this.outboxTaskDaoProvider = outboxTaskDaoProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.outboxTasksChangesChannelProvider = outboxTasksChangesChannelProvider;
    this.outboxTaskUpdatesChannelProvider = outboxTaskUpdatesChannelProvider;
    this.backgroundChangeChannelProvider = backgroundChangeChannelProvider;
  }

  @Override
  public OutboxTaskRepositoryImpl get() {
    // Providers are read left to right in constructor order, and a provider that throws stops
    // construction with the earlier ones already called. For example, if the TasksApi provider
    // fails, the dispatcher and both DAOs have been fetched, but no repository is created.
    return newInstance(ioDispatcherProvider.get(), assigneeDaoProvider.get(), outboxTaskDaoProvider.get(), tasksApiProvider.get(), outboxTasksChangesChannelProvider.get(), outboxTaskUpdatesChannelProvider.get(), backgroundChangeChannelProvider.get());
  }

  /**
   * Static entry point equal to the public constructor; it takes the same seven providers in the
   * same order.
   */
  public static OutboxTaskRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserDao> assigneeDaoProvider, Provider<OutboxTaskDao> outboxTaskDaoProvider,
      Provider<TasksApi> tasksApiProvider,
      Provider<OutboxTasksChangesChannel> outboxTasksChangesChannelProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider) {
    return new OutboxTaskRepositoryImpl_Factory(ioDispatcherProvider, assigneeDaoProvider, outboxTaskDaoProvider, tasksApiProvider, outboxTasksChangesChannelProvider, outboxTaskUpdatesChannelProvider, backgroundChangeChannelProvider);
  }

  /**
   * The argument order mirrors OutboxTaskRepositoryImpl's constructor. Adding or reordering a
   * repository dependency therefore means changing this method, get(), the constructor and create
   * together.
   */
  public static OutboxTaskRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      UserDao assigneeDao, OutboxTaskDao outboxTaskDao, TasksApi tasksApi,
      OutboxTasksChangesChannel outboxTasksChangesChannel,
      OutboxTaskUpdatesChannel outboxTaskUpdatesChannel,
      BackgroundChangeChannel backgroundChangeChannel) {
    return new OutboxTaskRepositoryImpl(ioDispatcher, assigneeDao, outboxTaskDao, tasksApi, outboxTasksChangesChannel, outboxTaskUpdatesChannel, backgroundChangeChannel);
  }
}
