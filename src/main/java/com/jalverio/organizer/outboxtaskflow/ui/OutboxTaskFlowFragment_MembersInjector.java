/*
 * Fills four fields of an OutboxTaskFlowFragment from Dagger providers: the navigator holder, the
 * dependencies map, the presenter and the current flow info holder. The navigator holder is
 * written through FlowFragment_MembersInjector's static setter, while the other three go through
 * this class's own static setters. injectMembers calls each provider once per injection, in the
 * order the fields are declared, and hands each result to its setter.
 */
package com.jalverio.organizer.outboxtaskflow.ui;

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskFlowFragment_MembersInjector implements MembersInjector<OutboxTaskFlowFragment> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  // Map keyed by a ComponentDependencies subtype with a ComponentDependencies value; it is passed
  // to the fragment whole, not entry by entry.
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<OutboxTaskFlowPresenter> presenterProvider;

  private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

  public OutboxTaskFlowFragment_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<OutboxTaskFlowPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.presenterProvider = presenterProvider;
    this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
  }

  public static MembersInjector<OutboxTaskFlowFragment> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<OutboxTaskFlowPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    return new OutboxTaskFlowFragment_MembersInjector(navigatorHolderProvider, dependenciesProvider, presenterProvider, currentFlowInfoHolderProvider);
  }

  @Override
  public void injectMembers(OutboxTaskFlowFragment instance) {
    // Delegates to the FlowFragment injector's static setter rather than assigning directly; the
    // remaining three fields are assigned by the setters in this class.
    FlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectDependencies(instance, dependenciesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCurrentFlowInfoHolder(instance, currentFlowInfoHolderProvider.get());
  }

  // Each static setter writes one field, so code holding a ready value can set a single field
  // without building the whole injector; the value is stored as given, null included.
  public static void injectDependencies(OutboxTaskFlowFragment instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }

  public static void injectPresenter(OutboxTaskFlowFragment instance,
      OutboxTaskFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCurrentFlowInfoHolder(OutboxTaskFlowFragment instance,
      CurrentFlowInfoHolder currentFlowInfoHolder) {
    instance.currentFlowInfoHolder = currentFlowInfoHolder;
  }
}
