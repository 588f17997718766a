/*
 * Declares the per-fragment Dagger graph that injects TaskInfoViewFragment, sharing the coroutine
 * and chat modules and ChatFlowDependencies with the other flow components;
 * ChatFlowComponentBuilderModule fills its Builder with the fragment id and dependencies before
 * build().
 */
package com.jalverio.organizer.taskchatflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.taskchatflow.ui.TaskInfoViewFragment

import dagger.BindsInstance
import dagger.Component

@PerFragment
@Component(
    dependencies = [ChatFlowDependencies::class],
    modules = [
        CoroutinesModule::class,
        ChatModule::class
    ]
)
interface TaskInfoFlowComponent : Injector<TaskInfoViewFragment> {

    @Component.Builder
    interface Builder {

        fun build(): TaskInfoFlowComponent

        @BindsInstance
        fun id(id: Int): Builder

        fun chatFlowDependencies(chatFlowDependencies: ChatFlowDependencies): Builder
    }
}
