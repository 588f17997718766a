/*
 * Lets the flow component act as the dependency source for its child screens.
 * MainFlowReachableScreens is exposed under the two narrower navigation interfaces.
 * MainFlowComponent itself is placed into a ComponentDependencies map once per child interface,
 * keyed by that interface, which is the key the child builders look it up by.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.mainflow.presentation.MainFlowReachableScreens
import com.jalverio.organizer.mainflow.presentation.MainReachableScreens
import com.jalverio.organizer.mainflow.presentation.NavigationDrawerReachableScreens

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ChildComponentsDependenciesModule {

    /**
     * Both navigation interfaces resolve to the same MainFlowReachableScreens, which
     * MainFlowComponent receives from MainFlowDependencies.
     */
    @PerFlow
    @Binds
    fun provideMainReachableScreens(mainFlowReachableScreens: MainFlowReachableScreens): MainReachableScreens

    @PerFlow
    @Binds
    fun provideNavigationDrawerReachableScreens(mainFlowReachableScreens: MainFlowReachableScreens): NavigationDrawerReachableScreens

    @Binds
    @IntoMap
    @ComponentDependenciesKey(MainDependencies::class)
    fun provideMainDependencies(mainFlowComponent: MainFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(NavigationDrawerDependencies::class)
    fun provideNavigationDrawerDependencies(mainFlowComponent: MainFlowComponent): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(LanguageDialogDependencies::class)
    fun provideLanguageDialogDependencies(mainFlowComponent: MainFlowComponent): ComponentDependencies
}
