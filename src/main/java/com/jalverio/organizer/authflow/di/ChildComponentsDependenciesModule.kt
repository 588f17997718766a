/*
 * Binds the flow component into the ComponentDependencies map under each screen interface's key,
 * so both keys map to the same instance. A screen builder can cast that instance back, since the
 * component implements both interfaces.
 */
package com.jalverio.organizer.authflow.di

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ChildComponentsDependenciesModule {
    @ComponentDependenciesKey(SignInDependencies::class)
    @Binds
    @IntoMap
    fun provideSignInDependencies(authFlowComponent: AuthFlowComponent): ComponentDependencies

    @ComponentDependenciesKey(SignUpDependencies::class)
    @Binds
    @IntoMap
    fun provideSignUpDependencies(authFlowComponent: AuthFlowComponent): ComponentDependencies
}
