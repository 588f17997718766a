/*
 * Connects SignInFragment to Moxy: its one presenter field is named "presenter", the instance
 * comes from the fragment's providePresenter, and bind writes that instance back into the field.
 */
package com.jalverio.organizer.authflow.ui

import com.jalverio.organizer.authflow.presentation.SignInPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignInFragment$$PresentersBinder` : moxy.PresenterBinder<SignInFragment>() {

    inner class PresenterBinder : PresenterField<SignInFragment>(
        "presenter",
        null,
        SignInPresenter::class.java
    ) {

        override fun bind(target: SignInFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with SignInPresenter's class.
            target.presenter = presenter as SignInPresenter
        }

        override fun providePresenter(delegated: SignInFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SignInFragment>> {
        return arrayListOf<PresenterField<in SignInFragment>>(PresenterBinder())
    }
}
