/*
 * Fills the two injectable fields of CategoriesFlowFragment: the map of component dependencies
 * keyed by their class, and the presenter. injectMembers reads both providers and writes the
 * fields directly, so the fields must stay reachable from this package. The static injectors let
 * other code set one field without a provider.
 */
package com.jalverio.organizer.categoriesflow.ui;

import com.jalverio.organizer.categoriesflow.presentation.CategoriesPresenter;
import com.jalverio.organizer.common.di.ComponentDependencies;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class CategoriesFlowFragment_MembersInjector implements MembersInjector<CategoriesFlowFragment> {
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<CategoriesPresenter> presenterProvider;

  public CategoriesFlowFragment_MembersInjector(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<CategoriesPresenter> presenterProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesFlowFragment> create(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<CategoriesPresenter> presenterProvider) {
    return new CategoriesFlowFragment_MembersInjector(dependenciesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesFlowFragment instance) {
    // The dependencies map is assigned before the presenter provider is called at all, so if
    // presenter creation throws, the fragment is left with the map set and the presenter unset.
    injectDependencies(instance, dependenciesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDependencies(CategoriesFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }

  public static void injectPresenter(CategoriesFlowFragment instance,
      CategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
