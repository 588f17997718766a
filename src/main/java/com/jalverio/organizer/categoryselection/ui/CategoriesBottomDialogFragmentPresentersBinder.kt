/*
 * Moxy binder for CategoriesBottomDialogFragment that declares one presenter field, named
 * "presenter" with a null tag. Moxy uses it to get the presenter from the fragment's
 * `providePresenter` and to write the instance back into the fragment.
 */
package com.jalverio.organizer.categoryselection.ui

import com.jalverio.organizer.categoryselection.presentation.CategoriesDialogPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoriesBottomDialogFragment$$PresentersBinder` : moxy.PresenterBinder<CategoriesBottomDialogFragment>() {


    override fun getPresenterFields(): MutableList<PresenterField<in CategoriesBottomDialogFragment>> {
        return mutableListOf<PresenterField<in CategoriesBottomDialogFragment>>(PresenterBinder())
    }

    // generated
    inner class PresenterBinder : PresenterField<CategoriesBottomDialogFragment>(
        "presenter",
        null,
        CategoriesDialogPresenter::class.java
    ) {
        override fun bind(target: CategoriesBottomDialogFragment, presenter: MvpPresenter<*>) {
            // Assumes Moxy passes the CategoriesDialogPresenter declared for this field; any other
            // type throws ClassCastException.
            target.presenter = presenter as CategoriesDialogPresenter
        }

        override fun providePresenter(delegateTarget: CategoriesBottomDialogFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
