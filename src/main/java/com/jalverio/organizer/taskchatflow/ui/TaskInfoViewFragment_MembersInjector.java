/*
 * Injects a TaskInfoViewFragment's presenter and currentFlowInfoHolder fields for Dagger. The two
 * providers are held until injectMembers runs, which reads one value from each and passes it to
 * the matching static inject method. Those methods assign the field directly and may also be used
 * on their own.
 */
package com.jalverio.organizer.taskchatflow.ui;

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.taskchatflow.presentation.TaskInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskInfoViewFragment_MembersInjector implements MembersInjector<TaskInfoViewFragment> {
  private final Provider<TaskInfoPresenter> presenterProvider;

  private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

  public TaskInfoViewFragment_MembersInjector(Provider<TaskInfoPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
  }

  public static MembersInjector<TaskInfoViewFragment> create(
      Provider<TaskInfoPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    return new TaskInfoViewFragment_MembersInjector(presenterProvider, currentFlowInfoHolderProvider);
  }

  @Override
  public void injectMembers(TaskInfoViewFragment instance) {
    // The presenter is set before the holder, so a failure in the first provider leaves both
    // fields as they were.
    injectPresenter(instance, presenterProvider.get());
    injectCurrentFlowInfoHolder(instance, currentFlowInfoHolderProvider.get());
  }

  public static void injectPresenter(TaskInfoViewFragment instance, TaskInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCurrentFlowInfoHolder(TaskInfoViewFragment instance,
      CurrentFlowInfoHolder currentFlowInfoHolder) {
    // Overwrites any holder already present on the fragment.
    instance.currentFlowInfoHolder = currentFlowInfoHolder;
  }
}
