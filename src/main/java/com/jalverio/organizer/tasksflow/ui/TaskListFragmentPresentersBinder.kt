/*
 * Tells Moxy how to get and set the presenter of TaskListFragment.
 */
package com.jalverio.organizer.tasksflow.ui

import com.jalverio.organizer.tasksflow.presentation.TaskListPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TaskListFragment$$PresentersBinder` : moxy.PresenterBinder<TaskListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TaskListFragment>> {
        // The list holds one entry, for the presenter field.
        return mutableListOf<PresenterField<in TaskListFragment>>(PresenterBinder())
    }

    /**
     * Binds the presenter field of [TaskListFragment].
     */
    inner class PresenterBinder :
        PresenterField<TaskListFragment>(
            "presenter", null, TaskListPresenter::class.java
        ) {

        override fun bind(fragment: TaskListFragment, presenter: MvpPresenter<*>?) {
            // Casting throws ClassCastException if Moxy passes a presenter of another type.
            fragment.presenter = presenter as TaskListPresenter
        }

        override fun providePresenter(fragment: TaskListFragment): MvpPresenter<*>? {
            // Returns the injected presenter from the fragment.
            return fragment.providePresenter()
        }
    }
}
