/*
 * Connects AffairListFragment to Moxy through a single presenter field: providePresenter asks the
 * fragment for an instance, and bind writes the presenter Moxy keeps back into the fragment's
 * presenter property.
 */
package com.jalverio.organizer.affairsflow.ui

import com.jalverio.organizer.affairsflow.presentation.AffairListPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AffairListFragment$$PresentersBinder` : moxy.PresenterBinder<AffairListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AffairListFragment>> =
        ArrayList<PresenterField<in AffairListFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<AffairListFragment>(
        "presenter",
        null,
        AffairListPresenter::class.java
    ) {
        override fun bind(target: AffairListFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as AffairListPresenter
        }

        override fun providePresenter(delegateTarget: AffairListFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
