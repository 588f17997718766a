/*
 * Fills the injectable fields of an AuthFlowFragment: a Cicerone navigator holder, a router and a
 * map of component dependencies keyed by ComponentDependencies subclasses. injectMembers reads
 * each provider once per call and writes the values through static setters. Those setters also let
 * a caller set a single field on its own.
 */
package com.jalverio.organizer.authflow.ui;

import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class AuthFlowFragment_MembersInjector implements MembersInjector<AuthFlowFragment> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  /**
   * Maps a class token for a ComponentDependencies subtype to the instance stored under it. The
   * fragment receives whatever map this provider returns.
   */
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  public AuthFlowFragment_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> routerProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static MembersInjector<AuthFlowFragment> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider) {
    return new AuthFlowFragment_MembersInjector(navigatorHolderProvider, routerProvider, dependenciesProvider);
  }

  @Override
  public void injectMembers(AuthFlowFragment instance) {
    // The navigator holder is written through FlowFragment's injector rather than a setter in this
    // class. Setting that field is therefore left to FlowFragment's injector.
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectDependencies(instance, dependenciesProvider.get());
  }

  public static void injectRouter(AuthFlowFragment instance, Router router) {
    // Assigns the field as given, with no null check.
    instance.router = router;
  }

  public static void injectDependencies(AuthFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }
}
