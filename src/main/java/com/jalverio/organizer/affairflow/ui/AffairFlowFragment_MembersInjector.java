/*
 * Injects the four fields of an AffairFlowFragment: a NavigatorHolder, a map of
 * ComponentDependencies keyed by class, a Cicerone Router and an AffairFlowPresenter.
 * injectMembers resolves each provider once and passes the value to a static setter. The navigator
 * holder goes through FlowFragment_MembersInjector.injectNavigatorHolder, while the other three
 * use setters in this class. Each static setter can also be called on its own to set a single
 * field.
 */
package com.jalverio.organizer.affairflow.ui;

import com.jalverio.organizer.affairflow.presentation.AffairFlowPresenter;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class AffairFlowFragment_MembersInjector implements MembersInjector<AffairFlowFragment> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  /**
   * Keys are ComponentDependencies subclasses and values are typed only as ComponentDependencies,
   * so the map type itself does not tie a value to the class of its key.
   */
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AffairFlowPresenter> presenterProvider;

  public AffairFlowFragment_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<Router> routerProvider,
      Provider<AffairFlowPresenter> presenterProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffairFlowFragment> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<Router> routerProvider,
      Provider<AffairFlowPresenter> presenterProvider) {
    return new AffairFlowFragment_MembersInjector(
        navigatorHolderProvider,
        dependenciesProvider,
        routerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AffairFlowFragment instance) {
    // Fields are set in this order: navigator holder, dependencies, router, presenter. The
    // presenter provider is therefore the last one resolved.
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectDependencies(instance, dependenciesProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDependencies(AffairFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    // Stores the map reference exactly as given. This method makes no copy of it.
    instance.dependencies = dependencies;
  }

  public static void injectRouter(AffairFlowFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectPresenter(AffairFlowFragment instance, AffairFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}
