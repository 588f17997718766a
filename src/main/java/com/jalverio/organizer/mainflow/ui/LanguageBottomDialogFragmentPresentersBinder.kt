/*
 * Registers the fragment's single presenter field with Moxy. The presenter instance comes from the
 * fragment's own providePresenter, and bind writes the presenter Moxy holds back into the
 * fragment's presenter field.
 */
package com.jalverio.organizer.mainflow.ui

import com.jalverio.organizer.mainflow.presentation.LanguageDialogPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LanguageBottomDialogFragment$$PresentersBinder` : moxy.PresenterBinder<LanguageBottomDialogFragment>() {
    inner class PresenterBinder : PresenterField<LanguageBottomDialogFragment>("presenter",
        null, LanguageDialogPresenter::class.java) {
        override fun bind(target: LanguageBottomDialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy holds a presenter of another type.
            target.presenter = presenter as LanguageDialogPresenter
        }

        override fun providePresenter(target: LanguageBottomDialogFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in LanguageBottomDialogFragment>> {
        return arrayListOf(
                PresenterBinder()
        )
    }

}
