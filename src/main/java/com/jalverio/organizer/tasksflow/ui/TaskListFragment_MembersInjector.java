/*
 * Injects a TaskListPresenter into a TaskListFragment by assigning its presenter field;
 * injectMembers takes a fresh value from the provider on each call and delegates to the static
 * injectPresenter.
 */
package com.jalverio.organizer.tasksflow.ui;

import com.jalverio.organizer.tasksflow.presentation.TaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<TaskListPresenter> presenterProvider;

  public TaskListFragment_MembersInjector(Provider<TaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<TaskListPresenter> presenterProvider) {
    return new TaskListFragment_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(TaskListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TaskListFragment instance, TaskListPresenter presenter) {
    // Direct field write, so the field cannot be private, and any presenter set earlier is
    // replaced.
    instance.presenter = presenter;
  }
}
