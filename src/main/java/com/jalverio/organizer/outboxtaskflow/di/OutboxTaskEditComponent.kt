/*
 * Fragment-scoped Dagger component that injects OutboxTaskEditFragment, using an
 * OutboxTaskEditDependencies instance and the coroutine bindings from CoroutinesModule.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskEditFragment
import dagger.Component

@PerFragment
@Component(
    dependencies = [OutboxTaskEditDependencies::class],
    modules = [CoroutinesModule::class]
)
internal interface OutboxTaskEditComponent : Injector<OutboxTaskEditFragment>
