/*
 * Tells Moxy how to fill RemindersFlowFragment's single presenter field: providePresenter asks the
 * fragment for its injected instance, and bind writes the presenter Moxy hands back into the
 * fragment's presenter property.
 */
package com.jalverio.organizer.remindersflow.ui

import com.jalverio.organizer.remindersflow.presentation.RemindersFlowPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by the "$$PresentersBinder" class name suffix
class `RemindersFlowFragment$$PresentersBinder` : moxy.PresenterBinder<RemindersFlowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RemindersFlowFragment>> {
        // Capacity 1 matches the one presenter field.
        val presenters = ArrayList<PresenterField<in RemindersFlowFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<RemindersFlowFragment>("presenter", null, RemindersFlowPresenter::class.java) {
        override fun bind(target: RemindersFlowFragment, presenter: MvpPresenter<*>) {
            // Moxy passes the untyped presenter, so the cast assumes it was created through
            // providePresenter below.
            target.presenter = presenter as RemindersFlowPresenter
        }

        override fun providePresenter(delegateTarget: RemindersFlowFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
