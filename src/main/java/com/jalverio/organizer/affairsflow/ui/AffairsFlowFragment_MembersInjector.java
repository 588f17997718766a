/*
 * Fills two fields of an already created AffairsFlowFragment: a map from ComponentDependencies
 * subclasses to instances, and an AffairsFlowPresenter. injectMembers resolves each value from its
 * provider and assigns it through a static helper, the map first and the presenter second. Either
 * static helper can also be called alone to set just one field.
 */
package com.jalverio.organizer.affairsflow.ui;

import com.jalverio.organizer.affairsflow.presentation.AffairsFlowPresenter;
import com.jalverio.organizer.common.di.ComponentDependencies;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class AffairsFlowFragment_MembersInjector implements MembersInjector<AffairsFlowFragment> {
  /**
   * Provides the whole map in one call; the map the provider returns is stored as it is, with no
   * entry looked up here.
   */
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<AffairsFlowPresenter> presenterProvider;

  public AffairsFlowFragment_MembersInjector(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<AffairsFlowPresenter> presenterProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffairsFlowFragment> create(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<AffairsFlowPresenter> presenterProvider) {
    return new AffairsFlowFragment_MembersInjector(dependenciesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AffairsFlowFragment instance) {
    injectDependencies(instance, dependenciesProvider.get());
    // The presenter provider runs only after the map has been assigned, so if it throws, the
    // fragment keeps the new dependencies and an unchanged presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDependencies(AffairsFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }

  public static void injectPresenter(AffairsFlowFragment instance, AffairsFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}
