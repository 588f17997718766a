/*
 * Supplies a builder, keyed by the TasksFlowFragment class, that creates the flow fragment's
 * injector. It finds the nearest holder of child dependencies, reads its TasksFlowDependencies
 * entry and builds a TasksFlowComponent around it. Including the task-list builder module means
 * any graph that installs this one also gets the builder for TaskListFragment.
 */
package com.jalverio.organizer.tasksflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.tasksflow.ui.TasksFlowFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module(includes = [TaskListComponentBuilderModule::class])
object TasksFlowComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(TasksFlowFragment::class)
    @JvmStatic
    fun provideTasksFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<TasksFlowFragment> {
            override fun build(target: TasksFlowFragment): Injector<TasksFlowFragment> {
                // Unlike the task-list builder, no instance is bound here; the only input is the
                // dependencies object passed in below.
                val builder = DaggerTasksFlowComponent.builder()
                val fragment: Fragment = target
                // Walk up the parent fragments, then the activity and the application, to find the dependencies holder
                var parentFragment = fragment.parentFragment
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                // Parent fragments take priority over the activity, and the activity over the
                // application. A missing activity makes the application check false as well,
                // ending in the exception.
                val hasChildDependencies = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
                    fragment.activity?.application is HasChildDependencies ->
                        fragment.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException(
                            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment"
                    )
                }
                val tasksFlowDependencies =
                        hasChildDependencies.dependencies[TasksFlowDependencies::class.java] as TasksFlowDependencies
                return builder.tasksFlowDependencies(tasksFlowDependencies).build()
            }
        }
    }
}
