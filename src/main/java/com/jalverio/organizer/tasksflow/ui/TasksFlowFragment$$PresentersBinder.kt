package com.jalverio.organizer.tasksflow.ui

import com.jalverio.organizer.tasksflow.presentation.TasksFlowPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * This Moxy binder exposes the single presenter field of TasksFlowFragment.
 */
class `TasksFlowFragment$$PresentersBinder` : moxy.PresenterBinder<TasksFlowFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TasksFlowFragment>> {
        return mutableListOf<PresenterField<in TasksFlowFragment>>(PresenterBinder())
    }

    /**
     * Binds the presenter field of [TasksFlowFragment].
     */
    inner class PresenterBinder :
        PresenterField<TasksFlowFragment>(
            "presenter", null, TasksFlowPresenter::class.java
        ) {

        override fun bind(fragment: TasksFlowFragment, presenter: MvpPresenter<*>?) {
            fragment.presenter = presenter as TasksFlowPresenter
        }

        /**
         * Delegating here keeps Moxy on the injected presenter.
         */
        override fun providePresenter(fragment: TasksFlowFragment): MvpPresenter<*>? {
            return fragment.providePresenter()
        }
    }
}
