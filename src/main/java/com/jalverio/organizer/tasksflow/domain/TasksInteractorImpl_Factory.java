/*
 * Supplies TasksInteractorImpl instances to Dagger: the constructor only stores the repository
 * provider, and each get() call asks that provider for a TasksRepository and hands it to
 * newInstance, which constructs a fresh interactor every time.
 */
package com.jalverio.organizer.tasksflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksInteractorImpl_Factory implements Factory<TasksInteractorImpl> {
  private final Provider<TasksRepository> tasksRepositoryProvider;

  public TasksInteractorImpl_Factory(Provider<TasksRepository> tasksRepositoryProvider) {
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  @Override
  public TasksInteractorImpl get() {
    return newInstance(tasksRepositoryProvider.get());
  }

  public static TasksInteractorImpl_Factory create(
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new TasksInteractorImpl_Factory(tasksRepositoryProvider);
  }

  /**
   * Usable without any provider.
   */
  public static TasksInteractorImpl newInstance(TasksRepository tasksRepository) {
    return new TasksInteractorImpl(tasksRepository);
  }
}
