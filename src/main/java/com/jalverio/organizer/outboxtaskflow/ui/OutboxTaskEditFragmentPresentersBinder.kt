/*
 * Tells Moxy that OutboxTaskEditFragment has exactly one presenter field, named "presenter", of
 * type OutboxTaskEditPresenter. Moxy gets the instance through the fragment's providePresenter,
 * which returns the injected presenter, and bind writes it back into that field.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskEditPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OutboxTaskEditFragment$$PresentersBinder` :
    moxy.PresenterBinder<OutboxTaskEditFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OutboxTaskEditFragment>> {
        val presenterFields = ArrayList<PresenterField<in OutboxTaskEditFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }


    inner class PresenterBinder : PresenterField<OutboxTaskEditFragment>(
        "presenter",
        null,
        OutboxTaskEditPresenter::class.java
    ) {

        override fun bind(target: OutboxTaskEditFragment, presenter: MvpPresenter<*>) {
            // The cast works because the field is declared with
            // OutboxTaskEditPresenter::class.java.
            target.presenter = presenter as OutboxTaskEditPresenter
        }

        override fun providePresenter(delegated: OutboxTaskEditFragment): MvpPresenter<*> =
            delegated.providePresenter()

    }

}
