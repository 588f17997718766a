/*
 * Declares the per-fragment Dagger graph that injects ChatFlowFragment, combining coroutine and
 * chat bindings with an externally supplied ChatFlowDependencies; its Builder needs the fragment
 * id and that dependencies object before build() returns a component.
 */
package com.jalverio.organizer.taskchatflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.taskchatflow.ui.ChatFlowFragment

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
interface ChatFlowComponent : Injector<ChatFlowFragment> {

    @Component.Builder
    interface Builder {

        fun build(): ChatFlowComponent

        @BindsInstance
        fun id(id: Int): Builder

        fun chatFlowDependencies(chatFlowDependencies: ChatFlowDependencies): Builder
    }
}
