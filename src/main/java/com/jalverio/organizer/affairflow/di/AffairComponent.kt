/*
 * Declares the fragment-scoped Dagger component that injects AffairFragment, taking its bindings
 * from AffairDependencies supplied by a parent and from CoroutinesModule.
 */
package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.ui.AffairFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment

import dagger.Component

@PerFragment
@Component(
    dependencies = [AffairDependencies::class],
    modules = [CoroutinesModule::class]
)
interface AffairComponent : Injector<AffairFragment>
