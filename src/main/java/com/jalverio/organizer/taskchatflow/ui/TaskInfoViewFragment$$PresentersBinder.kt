/*
 * Moxy fills the fragment's one presenter field through this binder: the inner field asks the
 * fragment for a presenter via providePresenter, and the instance Moxy hands back is cast and
 * stored in the fragment's presenter property.
 */
package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.presentation.TaskInfoPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TaskInfoViewFragment$$PresentersBinder` : moxy.PresenterBinder<TaskInfoViewFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TaskInfoViewFragment>> {
        return ArrayList<PresenterField<in TaskInfoViewFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<TaskInfoViewFragment>("presenter", null, TaskInfoPresenter::class.java) {

        override fun bind(fragment: TaskInfoViewFragment, presenter: MvpPresenter<*>?) {
            // The cast matches the presenter class given to the field's constructor.
            fragment.presenter = presenter as TaskInfoPresenter
        }

        override fun providePresenter(fragment: TaskInfoViewFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

}
