/*
 * Declares the per-fragment graph that injects TaskListFragment. It is built from an active flag,
 * which becomes an injectable Boolean, and a TaskListDependencies provider, and it sees only what
 * that provider exposes plus the coroutine module's bindings.
 */
package com.jalverio.organizer.tasksflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.tasksflow.ui.TaskListFragment

import dagger.BindsInstance
import dagger.Component

@PerFragment
@Component(
    dependencies = [TaskListDependencies::class],
    modules = [CoroutinesModule::class]
)
interface TaskListComponent : Injector<TaskListFragment> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun active(active: Boolean): Builder

        fun taskListDependencies(taskListDependencies: TaskListDependencies): Builder

        fun build(): TaskListComponent
    }
}
