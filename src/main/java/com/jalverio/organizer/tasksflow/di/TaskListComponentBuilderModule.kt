/*
 * Supplies a builder, keyed by the TaskListFragment class, that creates the fragment's injector.
 * The builder reads the fragment's active flag and finds the nearest holder of child dependencies:
 * ancestor fragments first, then the activity, then the application. It takes that holder's
 * TaskListDependencies entry and builds a TaskListComponent from both.
 */
package com.jalverio.organizer.tasksflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.tasksflow.ui.TaskListFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object TaskListComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(TaskListFragment::class)
    @JvmStatic
    fun provideTaskListComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<TaskListFragment> {
            override fun build(target: TaskListFragment): Injector<TaskListFragment> {
                val builder = DaggerTaskListComponent.builder()
                        .active(target.active)
                val fragment: Fragment = target
                // Walk up the parent fragments, then the activity and the application, to find the dependencies holder
                var parentFragment = fragment.parentFragment
                // The loop stops at the closest holder, so a nearer holder shadows any higher one;
                // null means no parent fragment qualified.
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                // For example, a fragment inside A (not a holder) inside B (a holder) resolves to
                // B; with no holder at all, the build fails.
                val hasChildDependencies = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
                    fragment.activity?.application is HasChildDependencies ->
                        fragment.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException(
                            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment"
                    )
                }
                // If the holder's map has no entry for this key, the lookup yields null and the
                // cast to a non-null type throws.
                val taskListDependencies =
                        hasChildDependencies.dependencies[TaskListDependencies::class.java] as TaskListDependencies
                return builder.taskListDependencies(taskListDependencies).build()
            }
        }
    }
}
