/*
 * Supplies Moxy with a new CalendarView$$State each time it asks for a view state.
 */
package com.jalverio.organizer.calendarflow.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CalendarView$$State`()
}
