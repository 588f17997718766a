/*
 * A fragment-scoped component that injects SubscriptionFragment from MainFlowDependencies,
 * MainFlowModule and CoroutinesModule. Its builder needs the fragment id and the parent
 * dependencies before build.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.mainflow.ui.SubscriptionFragment

import dagger.BindsInstance
import dagger.Component

@PerFragment
@Component(
    dependencies = [MainFlowDependencies::class],
    modules = [MainFlowModule::class, CoroutinesModule::class]
)
interface SubscriptionFlowComponent : Injector<SubscriptionFragment> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun id(id: Int): Builder

        fun mainFlowDependencies(mainFlowDependencies: MainFlowDependencies): Builder

        fun build(): SubscriptionFlowComponent
    }
}
