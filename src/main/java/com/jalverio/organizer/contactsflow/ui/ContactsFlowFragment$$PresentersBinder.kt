/*
 * Tells Moxy that ContactsFlowFragment has one presenter field, "presenter", filled with the
 * instance from the fragment's providePresenter.
 */
package com.jalverio.organizer.contactsflow.ui

import com.jalverio.organizer.contactsflow.presentation.ContactsFlowPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ContactsFlowFragment$$PresentersBinder` : moxy.PresenterBinder<ContactsFlowFragment>() {
  /**
   * A list of one, so Moxy handles only this field.
   */
  override fun getPresenterFields(): List<PresenterField<in ContactsFlowFragment>> =
      listOf(
              PresenterBinder()
      )

  inner class PresenterBinder : PresenterField<ContactsFlowFragment>("presenter",
            null,
            ContactsFlowPresenter::class.java) {
    override fun bind(target: ContactsFlowFragment, presenter: MvpPresenter<*>) {
      // The cast holds because the field is declared with ContactsFlowPresenter's class.
      target.presenter = presenter as ContactsFlowPresenter
    }

    override fun providePresenter(delegated: ContactsFlowFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
