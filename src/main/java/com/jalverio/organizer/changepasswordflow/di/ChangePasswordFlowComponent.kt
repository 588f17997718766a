/*
 * Dagger component with per-flow scope that injects ChangePasswordFlowFragment. It uses
 * ChangePasswordFlowDependencies together with the bindings from the coroutine and change-password
 * modules.
 */
package com.jalverio.organizer.changepasswordflow.di

import com.jalverio.organizer.changepasswordflow.ui.ChangePasswordFlowFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow

import dagger.Component

@PerFlow
@Component(
    dependencies = [ChangePasswordFlowDependencies::class],
    modules = [CoroutinesModule::class, ChangePasswordFlowModule::class]
)
interface ChangePasswordFlowComponent : Injector<ChangePasswordFlowFragment>
