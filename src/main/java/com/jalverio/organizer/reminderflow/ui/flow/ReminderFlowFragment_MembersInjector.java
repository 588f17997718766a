/*
 * Fills four fields of an existing ReminderFlowFragment from four providers in a fixed order:
 * navigator holder, dependencies map, current flow info holder, then presenter. The navigator
 * holder is set through FlowFragment_MembersInjector's static helper, while the other three are
 * written by the helpers here. Each provider is read once per injectMembers call, and its value is
 * stored as returned.
 */
package com.jalverio.organizer.reminderflow.ui.flow;

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.ui.FlowFragment_MembersInjector;
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowPresenter;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class ReminderFlowFragment_MembersInjector implements MembersInjector<ReminderFlowFragment> {
    private final Provider<NavigatorHolder> navigatorHolderProvider;

    /**
     * Map keyed by the Class of a ComponentDependencies subtype. The map object the provider
     * returns is stored on the fragment as is; this class makes no copy.
     */
    private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

    private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

    private final Provider<ReminderFlowPresenter> presenterProvider;

    public ReminderFlowFragment_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
            Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
            Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
            Provider<ReminderFlowPresenter> presenterProvider) {
        this.navigatorHolderProvider = navigatorHolderProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReminderFlowFragment> create(
            Provider<NavigatorHolder> navigatorHolderProvider,
            Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
            Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
            Provider<ReminderFlowPresenter> presenterProvider) {
        return new ReminderFlowFragment_MembersInjector(
                navigatorHolderProvider,
                dependenciesProvider,
                currentFlowInfoHolderProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(ReminderFlowFragment instance) {
        // Handing instance to FlowFragment_MembersInjector.injectNavigatorHolder compiles only
        // because that helper's parameter type accepts a ReminderFlowFragment. This line therefore
        // depends on that helper keeping its signature.
        FlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
        injectDependencies(instance, dependenciesProvider.get());
        injectCurrentFlowInfoHolder(instance, currentFlowInfoHolderProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Replaces the whole map reference and merges nothing with a value already on the fragment.
     */
    public static void injectDependencies(ReminderFlowFragment instance,
            Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
        instance.dependencies = dependencies;
    }

    public static void injectCurrentFlowInfoHolder(ReminderFlowFragment instance,
            CurrentFlowInfoHolder currentFlowInfoHolder) {
        instance.currentFlowInfoHolder = currentFlowInfoHolder;
    }

    public static void injectPresenter(ReminderFlowFragment instance,
            ReminderFlowPresenter presenter) {
        instance.presenter = presenter;
    }
}
