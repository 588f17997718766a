/*
 * Tells Moxy how to obtain and attach ContactsFragment's single presenter: providePresenter asks
 * the fragment itself for a new instance, and bind stores the instance Moxy hands back in the
 * fragment's presenter field.
 */
package com.jalverio.organizer.contactsflow.ui

import com.jalverio.organizer.contactsflow.presentation.ContactsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ContactsFragment$$PresentersBinder` : moxy.PresenterBinder<ContactsFragment>() {
  override fun getPresenterFields(): List<PresenterField<in ContactsFragment>> =
      listOf(
              PresenterBinder()
      )

  inner class PresenterBinder : PresenterField<ContactsFragment>("presenter",
            null,
            ContactsPresenter::class.java) {
    override fun bind(target: ContactsFragment, presenter: MvpPresenter<*>) {
      // The cast throws if Moxy passes any presenter that is not a ContactsPresenter.
      target.presenter = presenter as ContactsPresenter
    }

    override fun providePresenter(delegated: ContactsFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
