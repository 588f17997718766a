/*
 * Fills two fields of a RemindersFlowFragment: a map from ComponentDependencies subclasses to
 * instances, and the flow presenter. injectMembers takes one value from each provider and writes
 * the dependency map before the presenter. The static inject methods assign each field directly
 * and can be called on their own when the values are already at hand.
 */
package com.jalverio.organizer.remindersflow.ui;

import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class RemindersFlowFragment_MembersInjector implements MembersInjector<RemindersFlowFragment> {
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<RemindersFlowPresenter> presenterProvider;

  public RemindersFlowFragment_MembersInjector(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<RemindersFlowPresenter> presenterProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemindersFlowFragment> create(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<RemindersFlowPresenter> presenterProvider) {
    return new RemindersFlowFragment_MembersInjector(dependenciesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RemindersFlowFragment instance) {
    // Each call asks both providers again, so injecting the same fragment twice replaces both
    // fields with whatever the providers return at that time.
    injectDependencies(instance, dependenciesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDependencies(RemindersFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }

  public static void injectPresenter(RemindersFlowFragment instance,
      RemindersFlowPresenter presenter) {
    // Overwrites any presenter already held by the fragment.
    instance.presenter = presenter;
  }
}
