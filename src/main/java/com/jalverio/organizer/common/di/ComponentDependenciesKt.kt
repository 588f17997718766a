/*
 * Finds the dependency interface T for a fragment, context or worker by locating the nearest
 * HasChildDependencies holder and reading its map by T's class. Fragments try their
 * parent-fragment chain first, then the activity, then the application. Contexts and workers
 * consult only the application context. If no holder is found, an IllegalStateException is thrown.
 */
package com.jalverio.organizer.common.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.work.Worker

inline fun <reified T : ComponentDependencies> Fragment.findComponentDependencies(): T {
    var parentFragment = parentFragment
    // Stops at the first ancestor that implements HasChildDependencies; otherwise break leaves
    // either null or the topmost non-holder fragment, and the check below then rejects it.
    while (parentFragment !is HasChildDependencies) {
        parentFragment = parentFragment?.parentFragment ?: break
    }

    return (when {
        parentFragment is HasChildDependencies -> parentFragment!!
        activity is HasChildDependencies -> activity as HasChildDependencies
        activity?.application is HasChildDependencies ->
            activity?.application as HasChildDependencies
        else -> throw IllegalStateException(
            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $this"
        )
    }).run {
        (dependencies[T::class.java] as T)
    }
}

inline fun <reified T : ComponentDependencies> Context.findComponentDependencies(): T {
    return when {
        applicationContext is HasChildDependencies -> applicationContext as HasChildDependencies
        else -> throw IllegalStateException(
            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $this"
        )
    }.run {
        (dependencies[T::class.java] as T)
    }
}

inline fun <reified T : ComponentDependencies> Worker.findComponentDependencies(): T {
    return when (applicationContext) {
        is HasChildDependencies -> applicationContext as HasChildDependencies
        else -> throw IllegalStateException(
            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $this"
        )
    }.run {
        (dependencies[T::class.java] as T)
    }
}
