/*
 * Fills a MainFlowFragment's navigator holder, presenter and dependencies map from three Dagger
 * providers. injectMembers queries each provider once per call and assigns the values in a fixed
 * order: navigator holder, then presenter, then the map. The navigator holder goes through
 * FlowFragment_MembersInjector's static setter, while the other two are written straight into the
 * fragment's fields.
 */
package com.jalverio.organizer.mainflow.ui;

import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.mainflow.presentation.MainFlowPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class MainFlowFragment_MembersInjector implements MembersInjector<MainFlowFragment> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<MainFlowPresenter> presenterProvider;

  /**
   * The map is keyed by ComponentDependencies subtypes; this injector passes the provided map on
   * as it is, without reading or checking its keys.
   */
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  public MainFlowFragment_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<MainFlowPresenter> presenterProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.presenterProvider = presenterProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static MembersInjector<MainFlowFragment> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<MainFlowPresenter> presenterProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider) {
    return new MainFlowFragment_MembersInjector(navigatorHolderProvider, presenterProvider, dependenciesProvider);
  }

  @Override
  public void injectMembers(MainFlowFragment instance) {
    // This call is delegated to the other injector's static method, so this class has no setter of
    // its own for the navigator holder.
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDependencies(instance, dependenciesProvider.get());
  }

  public static void injectPresenter(MainFlowFragment instance, MainFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDependencies(MainFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }
}
