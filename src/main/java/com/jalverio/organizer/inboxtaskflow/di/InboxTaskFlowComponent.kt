/*
 * Dagger component for the inbox task flow, used as the injector for InboxTaskFlowFragment;
 * PerFlow-scoped bindings are shared within one component instance.
 */
package com.jalverio.organizer.inboxtaskflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.inboxtaskflow.ui.InboxTaskFlowFragment
import dagger.BindsInstance
import dagger.Component

@PerFlow
@Component(
    modules = [CoroutinesModule::class, InboxTaskFlowModule::class],
    dependencies = [InboxTaskFlowDependencies::class]
)
interface InboxTaskFlowComponent : Injector<InboxTaskFlowFragment> {
    @Component.Builder
    interface Builder {
        fun build(): InboxTaskFlowComponent
        fun inboxTaskFlowDependencies(inboxTaskFlowDependencies: InboxTaskFlowDependencies): Builder
        /**
         * Makes the task id injectable as a Long, so the builder needs both it and the
         * dependencies before build.
         */
        @BindsInstance
        fun taskId(taskId: Long): Builder
    }
}
