/*
 * Lets Moxy fill the presenter field of OutboxTaskFlowFragment. getPresenterFields returns a
 * single entry for the field named "presenter". That entry gets its instance from the fragment's
 * providePresenter, which returns the injected presenter, and bind writes the presenter Moxy hands
 * back into that same field.
 */
package com.jalverio.organizer.outboxtaskflow.ui

import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OutboxTaskFlowFragment$$PresentersBinder` : moxy.PresenterBinder<OutboxTaskFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OutboxTaskFlowFragment>> {
        val list = ArrayList<PresenterField<in OutboxTaskFlowFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<OutboxTaskFlowFragment>("presenter", null,
            OutboxTaskFlowPresenter::class.java) {
        override fun bind(target: OutboxTaskFlowFragment,
                          presenter: MvpPresenter<*>) {
            target.presenter = presenter as OutboxTaskFlowPresenter
        }

        override fun providePresenter(target: OutboxTaskFlowFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
