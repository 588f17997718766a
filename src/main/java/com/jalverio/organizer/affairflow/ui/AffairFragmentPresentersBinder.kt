/*
 * Binds the presenter field of AffairFragment for Moxy by listing one PresenterField for it.
 */
package com.jalverio.organizer.affairflow.ui

import com.jalverio.organizer.affairflow.presentation.AffairPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `AffairFragment$$PresentersBinder` : moxy.PresenterBinder<AffairFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AffairFragment>> =
            arrayListOf<PresenterField<in AffairFragment>>(PresenterBinder())

    inner class PresenterBinder :
            PresenterField<AffairFragment>(
                    "presenter",
                    null,
                    AffairPresenter::class.java) {

        override fun bind(fragment: AffairFragment, presenter: MvpPresenter<*>) {
            // Moxy's presenter is stored in the fragment's field, and the cast fails for any class
            // other than AffairPresenter.
            fragment.presenter = presenter as AffairPresenter
        }

        // The injected presenter is returned, so Moxy uses that instance.
        override fun providePresenter(fragment: AffairFragment): MvpPresenter<*> =
                fragment.providePresenter()

    }
}
