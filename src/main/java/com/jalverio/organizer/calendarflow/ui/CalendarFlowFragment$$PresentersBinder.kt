/*
 * Lets Moxy fill CalendarFlowFragment's presenter: getPresenterFields returns one field descriptor
 * whose providePresenter asks the fragment for its presenter and whose bind writes the result back
 * into the fragment.
 */
package com.jalverio.organizer.calendarflow.ui

import com.jalverio.organizer.calendarflow.presentation.CalendarPresenter
import moxy.MvpPresenter

class `CalendarFlowFragment$$PresentersBinder` : moxy.PresenterBinder<CalendarFlowFragment>() {

	inner class PresenterBinder : moxy.presenter.PresenterField<CalendarFlowFragment>(
		"presenter",
		null,
		CalendarPresenter::class.java) {

		override fun bind(target: CalendarFlowFragment, presenter: MvpPresenter<*>) {
			// The cast throws ClassCastException if Moxy hands over anything other than a
			// CalendarPresenter.
			target.presenter = presenter as CalendarPresenter
		}

		override fun providePresenter(delegateTarget: CalendarFlowFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}

	override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in CalendarFlowFragment>> {
		val presenters = ArrayList<moxy.presenter.PresenterField<in CalendarFlowFragment>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}
}
