/*
 * Lets Moxy obtain the reminder fragment's presenter from the fragment itself and assign it back
 * to the fragment's presenter property. getPresenterFields lists the one field, and
 * PresenterBinder both supplies and binds the presenter.
 */
package com.jalverio.organizer.reminderflow.ui

import com.jalverio.organizer.reminderflow.presentation.ReminderPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder for the fragment's single presenter field, so the list always has one entry.
 */
class `ReminderFragment$$PresentersBinder` : moxy.PresenterBinder<ReminderFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReminderFragment>> {
        val fields: MutableList<PresenterField<in ReminderFragment>> = ArrayList(1)
        fields.add(PresenterBinder())
        return fields
    }

    inner class PresenterBinder :
        PresenterField<ReminderFragment>("presenter", null, ReminderPresenter::class.java) {
        override fun bind(target: ReminderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReminderPresenter
        }

        /**
         * The fragment's own providePresenter supplies the instance, so the fragment decides how
         * its presenter is built.
         */
        override fun providePresenter(target: ReminderFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
