/*
 * Declares the per-fragment Dagger graph that injects DocViewFragment, with the same modules and
 * ChatFlowDependencies as the chat component; its Builder needs the fragment id and the
 * dependencies object before build().
 */
package com.jalverio.organizer.taskchatflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.taskchatflow.ui.DocViewFragment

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
interface DocViewFlowComponent : Injector<DocViewFragment> {

    @Component.Builder
    interface Builder {

        fun build(): DocViewFlowComponent

        @BindsInstance
        fun id(id: Int): Builder

        fun chatFlowDependencies(chatFlowDependencies: ChatFlowDependencies): Builder
    }
}
