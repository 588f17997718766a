/*
 * Flow-scoped component fed by AuthFlowDependencies; because it extends both screen dependency
 * interfaces, it exposes their bindings for the sign-in and sign-up components.
 */
package com.jalverio.organizer.authflow.di

import com.jalverio.organizer.authflow.ui.AuthFlowFragment
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import dagger.Component

@PerFlow
@Component(
    modules = [FlowNavigationModule::class, ChildComponentsDependenciesModule::class],
    dependencies = [AuthFlowDependencies::class]
)
interface AuthFlowComponent : Injector<AuthFlowFragment>, SignInDependencies, SignUpDependencies
