/*
 * A fragment-scoped Dagger component that injects NavigationDrawerFragment, taking what it needs
 * from NavigationDrawerDependencies plus the coroutine bindings from CoroutinesModule.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.mainflow.ui.NavigationDrawerFragment

import dagger.Component

@PerFragment
@Component(dependencies = [NavigationDrawerDependencies::class],
    modules = [CoroutinesModule::class])
interface NavigationDrawerComponent : Injector<NavigationDrawerFragment>
