/*
 * Tells Moxy how to fill NavigationDrawerFragment's presenter field. It registers one
 * PresenterField named "presenter" with a null tag. Creation defers to the fragment's
 * providePresenter, and bind writes the resulting presenter back into the fragment.
 */
package com.jalverio.organizer.mainflow.ui

import com.jalverio.organizer.mainflow.presentation.NavigationDrawerPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NavigationDrawerFragment$$PresentersBinder` : moxy.PresenterBinder<NavigationDrawerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NavigationDrawerFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<NavigationDrawerFragment>(
        "presenter",
        null,
        NavigationDrawerPresenter::class.java
    ) {        override fun bind(target: NavigationDrawerFragment, presenter: MvpPresenter<*>) {
        // The cast throws if Moxy hands over a presenter of any other type.
        target.presenter = presenter as NavigationDrawerPresenter
    }

        override fun providePresenter(target: NavigationDrawerFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
