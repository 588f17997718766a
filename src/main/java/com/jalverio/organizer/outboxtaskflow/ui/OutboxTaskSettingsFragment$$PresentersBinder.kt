/*
 * Connects OutboxTaskSettingsFragment to Moxy. getPresenterFields returns one field. Its
 * providePresenter supplies the fragment's own instance, and its bind writes the presenter Moxy
 * binds back into the fragment's presenter property.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskSettingsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OutboxTaskSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<OutboxTaskSettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OutboxTaskSettingsFragment>> =
        ArrayList<PresenterField<in OutboxTaskSettingsFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder :
        PresenterField<OutboxTaskSettingsFragment>(
            "presenter", null, OutboxTaskSettingsPresenter::class.java) {
        override fun bind(fragment: OutboxTaskSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter made for this field, whose declared
            // class is OutboxTaskSettingsPresenter.
            fragment.presenter = presenter as OutboxTaskSettingsPresenter
        }

        override fun providePresenter(fragment: OutboxTaskSettingsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
