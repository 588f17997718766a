/*
 * Gives Moxy the single presenter field of SignUpFragment: Moxy gets the instance from the
 * fragment's providePresenter and writes it back into the fragment's presenter field, with no tag.
 */
package com.jalverio.organizer.authflow.ui

import com.jalverio.organizer.authflow.presentation.SignUpPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignUpFragment$$PresentersBinder` : moxy.PresenterBinder<SignUpFragment>() {

    inner class PresenterBinder : PresenterField<SignUpFragment>(
        "presenter",
        null,
        SignUpPresenter::class.java
    ) {

        override fun bind(target: SignUpFragment, presenter: MvpPresenter<*>) {
            // Cast holds because the field is declared with SignUpPresenter as its type.
            target.presenter = presenter as SignUpPresenter
        }

        override fun providePresenter(delegated: SignUpFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SignUpFragment>> {
        return arrayListOf<PresenterField<in SignUpFragment>>(PresenterBinder())
    }
}
