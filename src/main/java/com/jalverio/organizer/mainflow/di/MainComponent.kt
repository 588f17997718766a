/*
 * Per-fragment component injecting MainFragment from MainDependencies, CoroutinesModule and
 * MainModule; MainComponentBuilderModule obtains those dependencies from the nearest
 * HasChildDependencies host.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.mainflow.ui.MainFragment

import dagger.Component

@PerFragment
@Component(
    dependencies = [MainDependencies::class],
    modules = [CoroutinesModule::class, MainModule::class]
)
interface MainComponent : Injector<MainFragment>
