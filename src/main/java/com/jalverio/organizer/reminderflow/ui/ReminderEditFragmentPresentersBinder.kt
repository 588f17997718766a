/*
 * Tells Moxy which presenter field the fragment has: one field, whose presenter the fragment
 * creates through providePresenter and which Moxy then assigns back through bind.
 */
package com.jalverio.organizer.reminderflow.ui

import com.jalverio.organizer.reminderflow.presentation.ReminderEditPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ReminderEditFragment$$PresentersBinder` : moxy.PresenterBinder<ReminderEditFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReminderEditFragment>> {
        // Capacity 1 matches the single field added below.
        val fields: MutableList<PresenterField<in ReminderEditFragment>> = ArrayList(1)
        fields.add(PresenterBinder())
        return fields
    }

    /**
     * Registers the field named "presenter" for ReminderEditPresenter, with a null tag.
     */
    inner class PresenterBinder :
        PresenterField<ReminderEditFragment>("presenter", null, ReminderEditPresenter::class.java) {
        override fun bind(target: ReminderEditFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = presenter as ReminderEditPresenter
        }

        override fun providePresenter(target: ReminderEditFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
