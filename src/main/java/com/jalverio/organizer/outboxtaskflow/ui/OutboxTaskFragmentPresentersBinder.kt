/*
 * Connects OutboxTaskFragment's presenter property to Moxy. getPresenterFields returns a single
 * PresenterField for the property named "presenter". Its providePresenter takes the fragment's
 * injected presenter, and its bind writes the presenter that Moxy hands back into that property,
 * casting it to OutboxTaskPresenter.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OutboxTaskFragment$$PresentersBinder` : moxy.PresenterBinder<OutboxTaskFragment>() {

    inner class PresenterBinder : PresenterField<OutboxTaskFragment>("presenter", null, OutboxTaskPresenter::class.java) {
        override fun bind(target: OutboxTaskFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OutboxTaskPresenter
        }
        override fun providePresenter(delegateObject: OutboxTaskFragment): MvpPresenter<*> {
            return delegateObject.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<OutboxTaskFragment>> {
        val presenterBinders = ArrayList<PresenterField<OutboxTaskFragment>>(1)

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }
}
