/*
 * Flow-scoped Dagger component that injects OutboxTaskFlowFragment. By implementing the four child
 * dependency interfaces, it also serves as the dependency provider for the screens inside the
 * flow. Its builder needs an OutboxTaskFlowDependencies instance from the parent and an
 * OutboxTaskIds bound as an instance. Every child screen built from this component therefore gets
 * the same ids.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.backgroundselection.di.BackgroundModule
import com.jalverio.organizer.categoryselection.di.CategoryDialogDependencies
import com.jalverio.organizer.categoryselection.di.CategoryDialogModule
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowFragment
import dagger.BindsInstance
import dagger.Component

@PerFlow
@Component(
    dependencies = [OutboxTaskFlowDependencies::class],
    modules = [
        CoroutinesModule::class,
        FlowNavigationModule::class,
        ChildComponentsDependenciesModule::class,
        OutboxTaskFlowModule::class,
        BackgroundModule::class,
        CategoryDialogModule::class
    ]
)
internal interface OutboxTaskFlowComponent : Injector<OutboxTaskFlowFragment>,
    OutboxTaskEditDependencies,
    OutboxTaskDependencies,
    OutboxTaskSettingsDependencies,
    CategoryDialogDependencies {

    @Component.Builder
    interface Builder {

        fun outboxTaskFlowDependencies(outboxTaskFlowDependencies: OutboxTaskFlowDependencies) : OutboxTaskFlowComponent.Builder

        /**
         * The bound instance lets the component answer the taskIds() methods it inherits from the
         * child dependency interfaces.
         */
        @BindsInstance
        fun taskIds(outboxTaskIds: OutboxTaskIds) : OutboxTaskFlowComponent.Builder

        fun build() : OutboxTaskFlowComponent
    }
}
