/*
 * Tells Moxy how to fill the presenter field of ReminderListFragment. It registers a single
 * PresenterField named presenter with no tag. Moxy gets the instance from the fragment's
 * providePresenter, which returns the injected presenter.
 */
package com.jalverio.organizer.remindersflow.ui

import com.jalverio.organizer.remindersflow.presentation.ReminderListPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ReminderListFragment$$PresentersBinder` : moxy.PresenterBinder<com.jalverio.organizer.remindersflow.ui.ReminderListFragment>() {
  override fun getPresenterFields():MutableList<PresenterField<in com.jalverio.organizer.remindersflow.ui.ReminderListFragment>> {
    val lst = ArrayList<PresenterField<in com.jalverio.organizer.remindersflow.ui.ReminderListFragment>>(1)
    lst.add(PresenterBinder())
    return lst
  }
  inner class PresenterBinder : PresenterField<com.jalverio.organizer.remindersflow.ui.ReminderListFragment>("presenter", null, ReminderListPresenter::class.java) {
    override fun bind(target: com.jalverio.organizer.remindersflow.ui.ReminderListFragment, presenter:
    MvpPresenter<*>) {
      // The cast assumes Moxy passes back the ReminderListPresenter that providePresenter
      // supplied.
      target.presenter = presenter as ReminderListPresenter
    }
    override fun providePresenter(delegateTarget:
        com.jalverio.organizer.remindersflow.ui.ReminderListFragment):MvpPresenter<*>  = delegateTarget.providePresenter()
  }
}
