/*
 * Connects ReminderFlowFragment's presenter field to Moxy: getPresenterFields returns a single
 * PresenterField, whose providePresenter asks the fragment for its injected instance and whose
 * bind stores the presenter Moxy keeps back into that field.
 */
package com.jalverio.organizer.reminderflow.ui.flow

import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ReminderFlowFragment$$PresentersBinder` : moxy.PresenterBinder<ReminderFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReminderFlowFragment>> {
        val presenters: MutableList<PresenterField<in ReminderFlowFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * The tag "presenter" matches the name of the fragment's field.
     */
    inner class PresenterBinder: PresenterField<ReminderFlowFragment?>("presenter", null,
            ReminderFlowPresenter::class.java) {
        override fun bind(target: ReminderFlowFragment?, presenterObject: MvpPresenter<*>?) {
            target!!.presenter = presenterObject as ReminderFlowPresenter
        }

        override fun providePresenter(target: ReminderFlowFragment?): MvpPresenter<*> {
            return target!!.providePresenter()
        }
    }
}
