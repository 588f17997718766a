/*
 * Fills two fields of a TasksFlowFragment: the map of ComponentDependencies keyed by their class,
 * and its TasksFlowPresenter. injectMembers resolves each provider once per call and passes the
 * values to the static inject methods. Those methods assign the fragment's fields directly,
 * replacing any earlier values.
 */
package com.jalverio.organizer.tasksflow.ui;

import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.tasksflow.presentation.TasksFlowPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class TasksFlowFragment_MembersInjector implements MembersInjector<TasksFlowFragment> {
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<TasksFlowPresenter> presenterProvider;

  public TasksFlowFragment_MembersInjector(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<TasksFlowPresenter> presenterProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TasksFlowFragment> create(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<TasksFlowPresenter> presenterProvider) {
    return new TasksFlowFragment_MembersInjector(dependenciesProvider, presenterProvider);}

  @Override
  public void injectMembers(TasksFlowFragment instance) {
    // Dependencies are assigned before the presenter is requested, so the map is already on the
    // fragment when the presenter provider runs.
    injectDependencies(instance, dependenciesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDependencies(TasksFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    // The map returned by the provider is stored by reference, not copied.
    instance.dependencies = dependencies;
  }

  public static void injectPresenter(TasksFlowFragment instance, TasksFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}
