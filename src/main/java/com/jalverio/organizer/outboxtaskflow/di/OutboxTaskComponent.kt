/*
 * Fragment-scoped Dagger component that injects OutboxTaskFragment, using an
 * OutboxTaskDependencies instance and the coroutine bindings from CoroutinesModule.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFragment
import dagger.Component

@PerFragment
@Component(
    dependencies = [OutboxTaskDependencies::class],
    modules = [CoroutinesModule::class]
)
internal interface OutboxTaskComponent : Injector<OutboxTaskFragment>
